/*
 * Holds the two Hilt modules for EPassViewModels: one binds it as a ViewModel, and the other
 * supplies its fully qualified class name as a key string.
 */
package com.telvavia.phone.advice.epass.viewmodel;

import androidx.lifecycle.ViewModel;

public final class EPassViewModels_HiltModules {
  private EPassViewModels_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EPassViewModels vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.epass.viewmodel.EPassViewModels";
    }
  }
}
