/*
 * Holds the cashback list view model's binding as a ViewModel in BindsModule and its string key,
 * the class's fully qualified name, in KeyModule. Neither the outer nor the inner classes can be
 * instantiated from outside.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels;

import androidx.lifecycle.ViewModel;

public final class CashbackListViewModel_HiltModules {
  private CashbackListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CashbackListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.CashbackListViewModel";
    }
  }
}
