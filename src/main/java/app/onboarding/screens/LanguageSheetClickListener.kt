/*
 * Handles clicks on the language sheet. Flag 0 reports a Save click to the hosting activity when
 * it is an AppAndConsultationLanguageActivity, logs the click, and submits the chosen languages.
 * Any other flag dismisses the fragment's dialog, if one exists.
 */
package app.onboarding.screens

import android.view.View
import com.telvavia.phone.advice.userOnboarding.AppAndConsultationLanguageActivity
import com.telvavia.phone.advice.utils.AdviceUtils

class LanguageSheetClickListener(private val fragment: OnboardingLanguageFragment, val flag: Int) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        when (flag) {
            0 -> {
                if (fragment.activity is AppAndConsultationLanguageActivity) {
                    (fragment.activity as AppAndConsultationLanguageActivity).buttonClickedEvent(
                        "Save", null
                    )
                }
                BaseViewBindingFragment.logScreenEvent(
                    fragment,
                    String.format("%s_%s", "LanguageScreen", "NEXT_CLICK")
                )

                // The token header is read from the fragment's activity, so this must run while
                // the fragment is attached.
                fragment.viewModel.submitLanguages(
                    AdviceUtils.getTokenHeader(fragment.requireActivity())
                )
            }

            else -> {
                fragment.dialog?.dismiss()
            }
        }

    }
}
