/*
 * Two holders that cannot be instantiated: BindsModule exposes TarotViewModel as a ViewModel, and
 * KeyModule returns the view model's fully qualified class name as its key string.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.viewModel;

import androidx.lifecycle.ViewModel;

public final class TarotViewModel_HiltModules {
  private TarotViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TarotViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.tarotFortuneTeller.viewModel.TarotViewModel";
    }
  }
}
