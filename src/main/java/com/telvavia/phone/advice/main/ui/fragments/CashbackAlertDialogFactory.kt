/*
 * A function value that creates a new cashback alert bottom sheet on every call, so callers never
 * share one instance.
 */
package com.telvavia.phone.advice.main.ui.fragments

import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertLessThan4mCallChatBottomSheetDialogFragment

val CashbackAlertLessThan4mCallChatBottomSheetDialog: () -> CashbackAlertLessThan4mCallChatBottomSheetDialogFragment =
    { CashbackAlertLessThan4mCallChatBottomSheetDialogFragment() }
