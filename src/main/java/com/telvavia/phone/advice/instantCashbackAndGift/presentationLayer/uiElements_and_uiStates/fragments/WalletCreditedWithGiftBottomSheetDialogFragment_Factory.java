/*
 * Supplies new wallet-credited gift fragments through the Provider interface. get delegates to
 * newInstance, which builds a fresh fragment on each call, while create hands back one shared
 * factory.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments;

import javax.inject.Provider;

public final class WalletCreditedWithGiftBottomSheetDialogFragment_Factory implements Provider<WalletCreditedWithGiftBottomSheetDialogFragment> {
  @Override
  public WalletCreditedWithGiftBottomSheetDialogFragment get() {
    return newInstance();
  }

  public static WalletCreditedWithGiftBottomSheetDialogFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletCreditedWithGiftBottomSheetDialogFragment newInstance() {
    return new WalletCreditedWithGiftBottomSheetDialogFragment();
  }

  /**
   * Holder class creates the shared factory on first access to INSTANCE, relying on Java class
   * initialization to do it once.
   */
  public static final class InstanceHolder {
    private static final WalletCreditedWithGiftBottomSheetDialogFragment_Factory INSTANCE = new WalletCreditedWithGiftBottomSheetDialogFragment_Factory();

    private InstanceHolder() {
    }
  }
}
