/*
 * Reacts to tab changes on the language screen. Selecting a tab logs an App or Consultation button
 * event when its label contains one of two string resources, then switches its font to semibold.
 * Unselecting returns the font to bold, and reselecting does nothing.
 */
package app.tasks3

import com.google.android.material.tabs.TabLayout
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.userOnboarding.AppAndConsultationLanguageActivity

class LanguageTabListener(private val activity: AppAndConsultationLanguageActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            activity.applyTabFont(tab, R.font.worksans_bold)
        };
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Matching ignores case, and a null tab or label counts as no match, so no event is sent.
        val boolean: Boolean = tab?.text?.contains(activity.getString(2132017469), true) ?: false
        if (boolean) {
            activity.buttonClickedEvent("App", null)
        } else {
            val boolean2: Boolean = tab?.text?.contains(activity.getString(2132017767), true) ?: false
            if (boolean2) {
                activity.buttonClickedEvent("Consultation", null)
            }
        }
        if (tab != null) {
            activity.applyTabFont(tab, R.font.worksans_semibold)
        };
    }
}
