/*
 * Wraps the cashback list view model's string key in a Provider. get and provide both fetch it
 * from KeyModule, pass it through ContextChecks.checkNotNull and return it, and create hands out
 * the single instance in InstanceHolder.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels;

import checks.ContextChecks;

import javax.inject.Provider;

public final class CashbackListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CashbackListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = CashbackListViewModel_HiltModules.KeyModule.provide();
    ContextChecks.checkNotNull(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final CashbackListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CashbackListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
