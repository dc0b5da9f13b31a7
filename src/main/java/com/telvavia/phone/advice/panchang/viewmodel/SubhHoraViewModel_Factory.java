/*
 * Builds SubhHoraViewModel instances as a javax.inject Provider: get takes an Application from the
 * wrapped provider and passes it to newInstance, which calls the constructor, so each get returns
 * a new view model.
 */
package com.telvavia.phone.advice.panchang.viewmodel;

import android.app.Application;

import javax.inject.Provider;

public final class SubhHoraViewModel_Factory implements Provider<SubhHoraViewModel> {
  private final Provider<Application> applicationProvider;

  public SubhHoraViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SubhHoraViewModel get() {
    // The application provider is asked again on every get rather than once at construction.
    return newInstance(applicationProvider.get());
  }

  public static SubhHoraViewModel_Factory create(Provider<Application> applicationProvider) {
    return new SubhHoraViewModel_Factory(applicationProvider);
  }

  public static SubhHoraViewModel newInstance(Application application) {
    return new SubhHoraViewModel(application);
  }
}
