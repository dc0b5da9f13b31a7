/*
 * Pairs ExtensionViewModel with two nested holders. BindsModule declares an abstract binds method
 * that types the view model as a ViewModel, and KeyModule returns the class's fully qualified name
 * as a string key.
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
public final class ExtensionViewModel_HiltModules {
  private ExtensionViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ExtensionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel";
    }
  }
}
