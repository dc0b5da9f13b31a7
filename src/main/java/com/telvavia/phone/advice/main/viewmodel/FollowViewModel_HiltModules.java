/*
 * Holds two nested types for FollowViewModel. BindsModule's abstract binds method exposes a
 * FollowViewModel as a ViewModel, and KeyModule's provide returns the class's fully qualified name
 * to serve as its key.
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
public final class FollowViewModel_HiltModules {
  private FollowViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FollowViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.main.viewmodel.FollowViewModel";
    }
  }
}
