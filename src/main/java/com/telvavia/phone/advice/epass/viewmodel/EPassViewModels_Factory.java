/*
 * Supplies EPassViewModels objects for dependency injection. Each get() call pulls a fresh
 * Application and MainRepository from the two stored providers and builds a new view model, so
 * nothing is cached between calls. The static create wraps given providers in a factory, while
 * newInstance builds a view model directly from values that are already resolved.
 */
package com.telvavia.phone.advice.epass.viewmodel;

import android.app.Application;

import com.telvavia.phone.advice.main.network.MainRepository;

import javax.inject.Provider;

public final class EPassViewModels_Factory implements Provider<EPassViewModels> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public EPassViewModels_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public EPassViewModels get() {
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get());
  }

  public static EPassViewModels_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new EPassViewModels_Factory(applicationProvider, mainRepositoryProvider);
  }

  public static EPassViewModels newInstance(Application application,
      MainRepository mainRepository) {
    return new EPassViewModels(application, mainRepository);
  }
}
