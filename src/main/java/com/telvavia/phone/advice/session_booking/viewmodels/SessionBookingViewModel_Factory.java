/*
 * Builds SessionBookingViewModel objects from an Application and a MainRepository, each taken from
 * its own Provider. create wraps two providers in a factory. get pulls a value from each provider
 * on every call and passes both to newInstance. newInstance is the only place the constructor is
 * called, so code that already holds plain objects can skip the providers.
 */
package com.telvavia.phone.advice.session_booking.viewmodels;

import android.app.Application;

import com.telvavia.phone.advice.main.network.MainRepository;

import javax.inject.Provider;

public final class SessionBookingViewModel_Factory implements Provider<SessionBookingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public SessionBookingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public SessionBookingViewModel get() {
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get());
  }

  public static SessionBookingViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new SessionBookingViewModel_Factory(applicationProvider, mainRepositoryProvider);
  }

  public static SessionBookingViewModel newInstance(Application application,
      MainRepository mainRepository) {
    return new SessionBookingViewModel(application, mainRepository);
  }
}
