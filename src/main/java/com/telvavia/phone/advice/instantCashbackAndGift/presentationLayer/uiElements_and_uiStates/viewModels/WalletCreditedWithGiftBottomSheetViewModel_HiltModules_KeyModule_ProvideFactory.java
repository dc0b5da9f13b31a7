/*
 * Provides the wallet-credited gift view model's key as a Provider of String. provide takes the
 * name from KeyModule, runs it through ContextChecks.checkNotNull and returns it; get delegates to
 * provide, and create returns the one instance kept in InstanceHolder.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels;

import checks.ContextChecks;

import javax.inject.Provider;

public final class WalletCreditedWithGiftBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WalletCreditedWithGiftBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = WalletCreditedWithGiftBottomSheetViewModel_HiltModules.KeyModule.provide();
    ContextChecks.checkNotNull(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final WalletCreditedWithGiftBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletCreditedWithGiftBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
