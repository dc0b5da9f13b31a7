/*
 * Holds two nested types for RedeemCodeViewModel. BindsModule's abstract binds method types the
 * view model as a ViewModel, and KeyModule's provide returns the class's fully qualified name as
 * its key.
 */
package com.telvavia.phone.advice.main.viewmodel;

import androidx.lifecycle.ViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class RedeemCodeViewModel_HiltModules {
  private RedeemCodeViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RedeemCodeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.main.viewmodel.RedeemCodeViewModel";
    }
  }
}
