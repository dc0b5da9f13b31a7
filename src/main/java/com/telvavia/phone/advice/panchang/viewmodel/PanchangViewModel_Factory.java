/*
 * Builds PanchangViewModel instances as a javax.inject Provider: get takes an Application from the
 * wrapped provider and passes it to newInstance, which calls the constructor, so each get returns
 * a new view model.
 */
package com.telvavia.phone.advice.panchang.viewmodel;

import android.app.Application;

import javax.inject.Provider;

public final class PanchangViewModel_Factory implements Provider<PanchangViewModel> {
  private final Provider<Application> applicationProvider;

  public PanchangViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PanchangViewModel get() {
    // The application provider is asked again on every get rather than once at construction.
    return newInstance(applicationProvider.get());
  }

  public static PanchangViewModel_Factory create(Provider<Application> applicationProvider) {
    return new PanchangViewModel_Factory(applicationProvider);
  }

  public static PanchangViewModel newInstance(Application application) {
    return new PanchangViewModel(application);
  }
}
