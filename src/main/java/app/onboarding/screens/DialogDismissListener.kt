/*
 * Runs dialog-dismissal work for one of several screens, picking the branch by the flag given at
 * construction and casting the owner to the type that branch needs. Flags 1, 2 and any flag above
 * 3 pass the dismissal to a static handler on the matching activity. Flag 0 refreshes the language
 * screen, and flag 3 resets views on a binding.
 */
package app.onboarding.screens

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import app.binding.LayoutVariantBinding
import app.language.LanguageAdapter
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardReadingActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardReadingActivity
import com.telvavia.phone.advice.voip.VoipFullScreenActivity

class DialogDismissListener(val owner: Any, val flag: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        when (flag) {
            0 -> {
                // The cast throws if the owner given with flag 0 is not an
                // OnboardingLanguageFragment. Each branch's cast behaves the same way.
                val fragment = owner as OnboardingLanguageFragment
                BaseViewBindingFragment.logScreenEvent(
                    fragment,
                    String.format("%s_%s", "LanguageScreen", "MORE_LANG_CLICK"),
                )
                if (fragment.isChooseCtaVisible) {
                    // While the choose button is shown, it stays enabled only if at least one
                    // pending language is held. For example, an empty map disables it.
                    fragment.setCtaEnabled(fragment.viewModel.pendingParams.size != 0)
                } else
                    fragment.viewModel
                        .fetchOnboardingData(false)
                val adapter = fragment.binding.listView.adapter as LanguageAdapter
                // Only the last row of the language list is redrawn after the sheet closes.
                adapter.notifyItemChanged(adapter.items.size - 1)
            }

            1 -> {
                val fragment = owner as SingleCardReadingActivity
                SingleCardReadingActivity.onHowToAskDismiss(fragment, dialogInterface)
            }

            2 -> {
                val activity = owner as ThreeCardReadingActivity
                ThreeCardReadingActivity.onHowToAskDismiss(activity, dialogInterface)
            }

            3->{
                var fragment =owner as LayoutVariantBinding

                // Any exception thrown while resetting these views is caught and dropped, so the
                // dismissal still returns normally.
                try {
                    fragment.iconTwo.visibility=View.GONE
                    fragment.detailText.visibility=View.GONE
                    fragment.labelFour.visibility=View.GONE
                    fragment.labelThree.visibility=View.GONE
                    fragment.title.text = ""
                    (fragment.inputField as TextView).setText("")
                    fragment.primaryView.visibility = View.VISIBLE
                    fragment.listView.visibility = View.VISIBLE


                }catch (e:Exception){
                }
            }
            else -> {
                val activity = owner as VoipFullScreenActivity
                VoipFullScreenActivity.onTarotRequestDialogDismiss(activity, dialogInterface)
            }
        }

    }
}
