/*
 * Builds a new cashback alert bottom-sheet fragment on every invoke. Callers can use it as a plain
 * function, and each caller gets its own dialog instance.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment

internal object CashbackAlertFragmentFactory : () -> CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment {
    override fun invoke(): CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment {
        return CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment()
    }
}
