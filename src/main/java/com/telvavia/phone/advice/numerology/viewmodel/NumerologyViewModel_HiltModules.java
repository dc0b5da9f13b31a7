/*
 * Groups the pieces that register NumerologyViewModel for Hilt view-model lookup: a string key
 * naming the class and an abstract binding of it as a ViewModel.
 */
package com.telvavia.phone.advice.numerology.viewmodel;

import androidx.lifecycle.ViewModel;

public final class NumerologyViewModel_HiltModules {
  private NumerologyViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified name written as a literal, so moving or
      // renaming the class leaves it stale unless it is updated too.
      return "com.telvavia.phone.advice.numerology.viewmodel.NumerologyViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NumerologyViewModel vm);
  }
}
