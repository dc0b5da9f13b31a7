/*
 * Makes wallet-credited gift view models, which take no constructor arguments. Each get or
 * newInstance call yields a separate object, while create always returns the same factory from
 * InstanceHolder.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels;

import javax.inject.Provider;

public final class WalletCreditedWithGiftBottomSheetViewModel_Factory implements Provider<WalletCreditedWithGiftBottomSheetViewModel> {
  @Override
  public WalletCreditedWithGiftBottomSheetViewModel get() {
    return newInstance();
  }

  public static WalletCreditedWithGiftBottomSheetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletCreditedWithGiftBottomSheetViewModel newInstance() {
    return new WalletCreditedWithGiftBottomSheetViewModel();
  }

  public static final class InstanceHolder {
    private static final WalletCreditedWithGiftBottomSheetViewModel_Factory INSTANCE = new WalletCreditedWithGiftBottomSheetViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
