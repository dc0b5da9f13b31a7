/*
 * Provides the cashback alert view model through the Provider interface. get and newInstance both
 * build a new object on every call, so the shared factory returned by create keeps no view model
 * between calls.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels;

import javax.inject.Provider;

public final class CashbackAlertBottomSheetViewModel_Factory implements Provider<CashbackAlertBottomSheetViewModel> {
  @Override
  public CashbackAlertBottomSheetViewModel get() {
    return newInstance();
  }

  public static CashbackAlertBottomSheetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CashbackAlertBottomSheetViewModel newInstance() {
    return new CashbackAlertBottomSheetViewModel();
  }

  public static final class InstanceHolder {
    private static final CashbackAlertBottomSheetViewModel_Factory INSTANCE = new CashbackAlertBottomSheetViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
