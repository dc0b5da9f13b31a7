/*
 * Runs one step of proactive reporting, chosen by type: 0 logs the owner's start event, saves the
 * current time as Settings.lastSent and sets the bug plugin's state to 1; 1 logs the stop event
 * and sets the state to 0; any other value opens the reporting container screen from the dialog
 * activity and then finishes that activity. The activity is reached only through the owner's weak
 * reference, so a collected activity makes that step do nothing.
 */
package app.bug.proactive

import android.content.Context
import android.content.Intent
import app.diagnostics4.StackTraceUtils
import app.settings.Settings
import app.tasks2.BaseDataSource
import com.instabug.bug.BugPlugin
import com.instabug.bug.proactivereporting.ui.ProactiveReportingDialogActivity
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.instabug.library.core.plugin.PluginsManager
import java.lang.ref.WeakReference

class ProactiveReportingTask(
    val owner: ActivityTabListener,
    val type: Int,
) : Runnable {

    // Reporting-start role: the dialog shown before reporting starts, and its host screen held weakly
    var dialog: android.app.Dialog? = null
    var hostReference: WeakReference<ProactiveReportingHost>? = null

    override fun run() {
        if (type == 0) {

            val owner = owner
            StackTraceUtils.logSdkEvent(owner.startEvent)

            // Saved before the plugin lookup, so the send time is kept even when no BugPlugin is
            // found.
            val timestamp = System.currentTimeMillis()
            Settings.lastSent = timestamp

            // If PluginsManager.getPlugin does not return a BugPlugin, including null, the event is still logged but
            // the plugin state is left unchanged.
            val plugin = PluginsManager.getPlugin(BugPlugin::class.java)
            if (plugin is BugPlugin) {
                plugin.setState(1)
            }
        } else if (type == 1) {

            val owner = owner
            StackTraceUtils.logSdkEvent(owner.stopEvent)

            val plugin = PluginsManager.getPlugin(BugPlugin::class.java)
            if (plugin is BugPlugin) {
                plugin.setState(0)
            }
        } else {
            val owner = owner

            val reference = owner.activityRef as WeakReference<*>?
            if (reference != null) {
                val view = reference.get() as ProactiveReportingView?

                if (view != null) {
                    val activity: Context = view as ProactiveReportingDialogActivity
                    val targetIntent = Intent(activity, ReportingContainerActivity::class.java)

                    targetIntent.putExtra("com.instabug.library.process", 164)

                    // setFlags replaces every earlier flag, so it must come before addFlags; the
                    // screen starts in a new task without a transition animation.
                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    targetIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                    activity.startActivity(targetIntent)
                }
            }

            // Runs after startActivity, so the launch uses a live activity before it is finished.
            val reference2 = owner.activityRef as WeakReference<*>?
            if (reference2 != null) {
                val view = reference2.get() as ProactiveReportingView?
                if (view != null) {
                    (view as ProactiveReportingDialogActivity).finishActivity()
                }
            }
        }
    }
}
