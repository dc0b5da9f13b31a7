/*
 * Holds two classes for TimeZoneViewModel: BindsModule declares an abstract method that takes the
 * view model and returns it as a ViewModel, and KeyModule returns the class's fully qualified
 * name.
 */
package com.telvavia.phone.advice.panchang.viewmodel;

import androidx.lifecycle.ViewModel;

public final class TimeZoneViewModel_HiltModules {
  private TimeZoneViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TimeZoneViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.panchang.viewmodel.TimeZoneViewModel";
    }
  }
}
