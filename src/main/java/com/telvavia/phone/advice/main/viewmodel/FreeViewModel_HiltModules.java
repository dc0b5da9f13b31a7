/*
 * Declares two nested types for FreeViewModel. BindsModule's abstract binds method presents the
 * view model as a ViewModel, and KeyModule's provide returns its fully qualified class name as a
 * key.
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
public final class FreeViewModel_HiltModules {
  private FreeViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FreeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.main.viewmodel.FreeViewModel";
    }
  }
}
