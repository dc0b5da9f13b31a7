package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments;

/**
 * Generated entry point for injection into a {@link CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment}.
 */
public interface CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment_GeneratedInjector {
  /**
   * The matching Hilt_ fragment casts its component to this type in inject(), at most once per
   * instance.
   */
  void injectCashbackAlertMoreThan4mCallChatBottomSheetDialogFragment(
      CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment cashbackAlertMoreThan4mCallChatBottomSheetDialogFragment);
}
