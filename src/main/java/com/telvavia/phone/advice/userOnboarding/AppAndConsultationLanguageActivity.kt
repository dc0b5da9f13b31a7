/*
 * Hosts the language settings in a tabbed ViewPager. The app-language page is always there, and a
 * second page (OnboardingLanguageFragment, with its choose CTA hidden) is added when
 * AppPreferences holds a real token. Back presses go through the view model. If it has pending
 * params, fetchOnboardingData(true) runs and the screen closes only when navigationEvent emits.
 * Otherwise the default back handling runs. Tabs get Open Sans regular through the
 * TabLayoutMediator, and selection changes go to LanguageTabListener.
 */
package com.telvavia.phone.advice.userOnboarding

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.instance.NotificationActionHandler
import app.language.ReviewPagerAdapter
import languagebinding.ActivityAppAndConsultationLanguageBinding
import app.preferences.AppPreferences
import reporting.CrashReporter
import app.onboarding.screens.AppLanguageFragment
import app.onboarding.screens.OnboardingLanguageFragment
import app.tasks3.LanguageTabListener

@AndroidEntryPoint
class AppAndConsultationLanguageActivity : Hilt_AppAndConsultationLanguageActivity() {
    val viewModel by viewModels<UserOnboardingViewModel>()
    private lateinit var binding: ActivityAppAndConsultationLanguageBinding
    private lateinit var clevertapHelper: NotificationActionHandler
    /**
     * Nullable: closeScreen dismisses it only when one has been assigned.
     */
    var dialogUnsavedChanges: Dialog? = null
    private val screenName = "Home"

    companion object {
        /** Leaves the screen without saving: drops the unsaved-changes dialog and finishes. */
        @JvmStatic
        fun closeScreen(activity: AppAndConsultationLanguageActivity) {
            activity.dialogUnsavedChanges?.dismiss()
            activity.finish()
        }
    }

    /**
     * Sets the font resource, resolved against the tab's context, on each TextView child of the
     * tab view and leaves other children alone.
     */
    fun applyTabFont(tab: TabLayout.Tab, fontRes: Int) {
        for (i in 0..tab.view.childCount)
            if (tab.view.getChildAt(i) is TextView) {
                (tab.view.getChildAt(i) as TextView).typeface =
                    ResourcesCompat.getFont(
                        tab.view.context, fontRes
                    )
            }
    }

    fun buttonClickedEvent(buttonName: String, extraMap: Map<String, Any>?) {
        // Starts from the handler's params for the "Home" screen, cast so entries can be added.
        // For example, buttonName "Save" and extraMap {lang=hi} track ButtonClicked with the
        // screen params plus ButtonName=Save and lang=hi. An empty buttonName or a null extraMap
        // adds nothing, and extraMap keys overwrite same-named entries.
        val params = clevertapHelper.createScreenParams(screenName) as MutableMap<String, Any>
        if (buttonName.isNotEmpty()) {
            params["ButtonName"] = buttonName
        }
        if (extraMap != null) {
            params.putAll(extraMap)
        }
        clevertapHelper.trackEvent("ButtonClicked", params)
    }

    override fun onBackPressed() {
        // With pending changes the screen does not close here; closing is left to the
        // navigationEvent observer set up in onCreate.
        if (viewModel.pendingParams.size > 0)
            viewModel.fetchOnboardingData(true)
        else super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppAndConsultationLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        try {
            firebaseAnalytics.logEvent("AppAndConsultationLanguageScrren", Bundle())
        } catch (ex: Exception) {
            // Analytics failures are recorded and swallowed, so the screen still opens.
            CrashReporter.getInstance().recordException(ex)
        }
        // buttonClickedEvent reads this lateinit field, so it must not be called before this point
        // in onCreate.
        clevertapHelper = NotificationActionHandler(this@AppAndConsultationLanguageActivity)

        val fragmentList = arrayListOf<Fragment>(
            AppLanguageFragment()
        )

        // Signed-in users also get the second language tab
        if (AppPreferences.getRealToken(this) != null) {
            // With a token, the frame is hidden and the tab strip is shown; without one, these
            // visibilities are left as they are.
            binding.frameLayout.isVisible = false
            binding.tabLayout.isVisible = true
            fragmentList.add(OnboardingLanguageFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_SHOW_CHOOSE_CTA_VISIBLE", false)
                }
            })
        }
        // Pages follow the list order: position 0 is app language and position 1, when present, is
        // the second language page.
        binding.viewPager.adapter = ReviewPagerAdapter(
            fragmentList,
            supportFragmentManager, lifecycle
        )

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position -> applyTabFont(tab, R.font.opensans_reg) }.attach()

        binding.tabLayout.addOnTabSelectedListener(
            LanguageTabListener(
                this@AppAndConsultationLanguageActivity
            )
        )

        viewModel.navigationEvent.observe(this) {
            // Calls super directly, skipping the pending-params check in the override, so each
            // navigationEvent really leaves the screen.
            super.onBackPressed()
        }

        binding.backButton.setOnClickListener {
            // Sends the on-screen back button through the same pending-params check as the system
            // back key.
            onBackPressed()
        }
    }
}
