/*
 * Builds a new cashback alert sheet on every invocation, so each caller gets its own fragment
 * instance.
 */
package app.feedback

import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment

object CashbackAlertSheetFactory : () -> CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment {
    override fun invoke() = CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment()
}
