/*
 * Supplies NumerologyViewModel instances to the dependency graph by pulling an Application and a
 * MainRepository from their providers each time get is called.
 */
package com.telvavia.phone.advice.numerology.viewmodel;

import android.app.Application;

import com.telvavia.phone.advice.main.network.MainRepository;

import javax.inject.Provider;

public final class NumerologyViewModel_Factory implements Provider<NumerologyViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mMainRepositoryProvider;

  public NumerologyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mMainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mMainRepositoryProvider = mMainRepositoryProvider;
  }

  @Override
  public NumerologyViewModel get() {
    // Both providers are queried on each call, so every get builds a new view model from whatever
    // those providers return at that moment.
    return newInstance(applicationProvider.get(), mMainRepositoryProvider.get());
  }

  public static NumerologyViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<MainRepository> mMainRepositoryProvider) {
    return new NumerologyViewModel_Factory(applicationProvider, mMainRepositoryProvider);
  }

  /**
   * Static path for building the view model from dependencies already in hand; get also goes
   * through it, so constructor changes only need updating here.
   */
  public static NumerologyViewModel newInstance(Application application,
      MainRepository mMainRepository) {
    return new NumerologyViewModel(application, mMainRepository);
  }
}
