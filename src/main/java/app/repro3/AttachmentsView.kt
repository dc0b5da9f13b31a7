package app.repro3

import app.threads.SettableFuture2
import com.google.android.material.tabs.TabLayout

/**
 * Describes a tab bar step once a tab is selected: by the tab's text, else by a screenshot of its
 * icon, else generically. Completes [future] with the [job], once, and stops listening.
 */
class AttachmentsView(
    private val tabLayout: TabLayout,
    private val future: SettableFuture2,
    private val job: Job,
    private val taskRunner: ScreenshotTaskRunner
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        tabLayout.removeOnTabSelectedListener(this)
        val text = tab.text
        val icon = tab.icon
        if (!text.isNullOrEmpty()) {
            job.description = String.format("the tab \"%s\"", text)
        } else if (icon != null) {
            // The icon's screenshot is taken on the IO executor and fills the job in from there.
            taskRunner.submitScreenshotTask(job, tab.view, icon)
        } else {
            job.description = "a tab"
        }
        future.complete(job)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
