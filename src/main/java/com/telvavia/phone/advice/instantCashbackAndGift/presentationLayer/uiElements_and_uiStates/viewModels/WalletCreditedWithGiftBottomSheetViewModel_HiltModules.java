/*
 * Describes the wallet-credited gift view model in two nested holders: BindsModule declares an
 * abstract binds returning it as a ViewModel, and KeyModule returns its fully qualified class name
 * for use as a key.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels;

import androidx.lifecycle.ViewModel;

public final class WalletCreditedWithGiftBottomSheetViewModel_HiltModules {
  private WalletCreditedWithGiftBottomSheetViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WalletCreditedWithGiftBottomSheetViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.WalletCreditedWithGiftBottomSheetViewModel";
    }
  }
}
