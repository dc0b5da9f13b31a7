/*
 * Declares two nested types for HomeViewModel. BindsModule's abstract binds method returns it as a
 * ViewModel, and KeyModule's provide returns the class's fully qualified name for use as a key.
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
public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.main.viewmodel.HomeViewModel";
    }
  }
}
