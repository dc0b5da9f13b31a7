/*
 * Builds FreeFiveViewModels from two javax.inject Providers. create stores the providers. Each get
 * asks both for an Application and a MainRepository and passes them to newInstance, which calls
 * the constructor. newInstance can also be called directly with ready instances.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.viewmodels;

import android.app.Application;

import com.telvavia.phone.advice.main.network.MainRepository;

import javax.inject.Provider;

public final class FreeFiveViewModels_Factory implements Provider {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mMainRepositoryProvider;

  public FreeFiveViewModels_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mMainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mMainRepositoryProvider = mMainRepositoryProvider;
  }

  @Override
  public FreeFiveViewModels get() {
    return newInstance(applicationProvider.get(), mMainRepositoryProvider.get());
  }

  public static FreeFiveViewModels_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mMainRepositoryProvider) {
    return new FreeFiveViewModels_Factory(applicationProvider, mMainRepositoryProvider);
  }

  public static FreeFiveViewModels newInstance(Application application,
      MainRepository mMainRepository) {
    return new FreeFiveViewModels(application, mMainRepository);
  }
}
