/*
 * Groups two nested holders for the cashback alert view model: BindsModule declares it as a
 * ViewModel, and KeyModule returns its fully qualified class name as a string key.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels;

import androidx.lifecycle.ViewModel;

public final class CashbackAlertBottomSheetViewModel_HiltModules {
  private CashbackAlertBottomSheetViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CashbackAlertBottomSheetViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.CashbackAlertBottomSheetViewModel";
    }
  }
}
