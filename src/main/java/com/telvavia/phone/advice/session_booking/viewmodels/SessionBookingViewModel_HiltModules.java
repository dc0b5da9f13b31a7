/*
 * Holds two nested pieces for binding SessionBookingViewModel: BindsModule maps the view model to
 * the ViewModel type, and KeyModule returns the view model's fully qualified class name as a
 * string key.
 */
package com.telvavia.phone.advice.session_booking.viewmodels;

import androidx.lifecycle.ViewModel;

public final class SessionBookingViewModel_HiltModules {
  private SessionBookingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SessionBookingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel";
    }
  }
}
