/*
 * Gives MyAccountViewModel two nested types. BindsModule's abstract binds method returns the view
 * model typed as a ViewModel, and KeyModule's provide returns the class's fully qualified name as
 * a string key.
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
public final class MyAccountViewModel_HiltModules {
  private MyAccountViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MyAccountViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.main.viewmodel.MyAccountViewModel";
    }
  }
}
