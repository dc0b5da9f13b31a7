/*
 * Dagger factory for VoipViewModel. It holds providers for the Application and the MainRepository
 * and builds a view model from them. create wraps the two providers, and newInstance calls the
 * constructor directly.
 */
package com.telvavia.phone.advice.voip;

import android.app.Application;

import com.telvavia.phone.advice.main.network.MainRepository;

import javax.inject.Provider;

public final class VoipViewModel_Factory implements Provider<VoipViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public VoipViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public VoipViewModel get() {
    // Both providers are asked on every call, and the constructor runs each time, so each get
    // returns a new VoipViewModel instead of a cached one.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get());
  }

  public static VoipViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new VoipViewModel_Factory(applicationProvider, mainRepositoryProvider);
  }

  public static VoipViewModel newInstance(Application application,
      MainRepository mainRepository) {
    return new VoipViewModel(application, mainRepository);
  }
}
