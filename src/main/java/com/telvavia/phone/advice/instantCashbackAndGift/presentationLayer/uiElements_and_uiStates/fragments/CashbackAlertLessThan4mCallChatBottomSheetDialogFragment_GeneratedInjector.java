package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments;

/**
 * Generated entry point for injection into a {@link CashbackAlertLessThan4mCallChatBottomSheetDialogFragment}.
 */
public interface CashbackAlertLessThan4mCallChatBottomSheetDialogFragment_GeneratedInjector {
  /**
   * The matching Hilt_ fragment casts its component to this type in inject(), at most once per
   * instance.
   */
  void injectCashbackAlertLessThan4mCallChatBottomSheetDialogFragment(
      CashbackAlertLessThan4mCallChatBottomSheetDialogFragment cashbackAlertLessThan4mCallChatBottomSheetDialogFragment);
}
