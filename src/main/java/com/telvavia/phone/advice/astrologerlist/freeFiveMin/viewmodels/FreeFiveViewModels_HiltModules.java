/*
 * Holds two nested module classes for FreeFiveViewModels: BindsModule declares an abstract method
 * typing it as a ViewModel, and KeyModule.provide returns the class's fully qualified name as a
 * string.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.viewmodels;

import androidx.lifecycle.ViewModel;

public final class FreeFiveViewModels_HiltModules {
  private FreeFiveViewModels_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FreeFiveViewModels vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This literal does not follow a rename or move of FreeFiveViewModels and must be edited by
     * hand to stay equal to the class name.
     */
    public static String provide() {
      return "com.telvavia.phone.advice.astrologerlist.freeFiveMin.viewmodels.FreeFiveViewModels";
    }
  }
}
