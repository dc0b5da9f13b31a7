package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments;

import javax.inject.Provider;

public final class CashbackAlertLessThan4mCallChatBottomSheetDialogFragment_Factory implements Provider<CashbackAlertLessThan4mCallChatBottomSheetDialogFragment> {
  @Override
  public CashbackAlertLessThan4mCallChatBottomSheetDialogFragment get() {
    return newInstance();
  }

  public static CashbackAlertLessThan4mCallChatBottomSheetDialogFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call returns a new fragment built with its no-argument constructor; no arguments Bundle
   * is set here.
   */
  public static CashbackAlertLessThan4mCallChatBottomSheetDialogFragment newInstance() {
    return new CashbackAlertLessThan4mCallChatBottomSheetDialogFragment();
  }

  /**
   * The holder gives one shared factory, created on the first create().
   */
  public static final class InstanceHolder {
    private static final CashbackAlertLessThan4mCallChatBottomSheetDialogFragment_Factory INSTANCE = new CashbackAlertLessThan4mCallChatBottomSheetDialogFragment_Factory();

    private InstanceHolder() {}
  }
}
