/*
 * Builds TimeZoneViewModel instances as a javax.inject Provider: get takes an Application from the
 * wrapped provider and passes it to newInstance, which calls the constructor, so each get returns
 * a new view model.
 */
package com.telvavia.phone.advice.panchang.viewmodel;

import android.app.Application;

import javax.inject.Provider;

public final class TimeZoneViewModel_Factory implements Provider<TimeZoneViewModel> {
  private final Provider<Application> applicationProvider;

  public TimeZoneViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TimeZoneViewModel get() {
    // The application provider is asked again on every get rather than once at construction.
    return newInstance(applicationProvider.get());
  }

  public static TimeZoneViewModel_Factory create(Provider<Application> applicationProvider) {
    return new TimeZoneViewModel_Factory(applicationProvider);
  }

  public static TimeZoneViewModel newInstance(Application application) {
    return new TimeZoneViewModel(application);
  }
}
