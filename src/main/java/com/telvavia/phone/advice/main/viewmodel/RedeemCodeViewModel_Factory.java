/*
 * Constructs RedeemCodeViewModel objects from two stored providers, one for the Application and
 * one for MainRepository. The providers are kept as given to the constructor or create and are
 * resolved only when get runs, one value from each per call. newInstance then passes those values
 * to the RedeemCodeViewModel constructor, so each get returns a new view model.
 */
package com.telvavia.phone.advice.main.viewmodel;

import android.app.Application;

import com.telvavia.phone.advice.main.network.MainRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RedeemCodeViewModel_Factory implements Provider<RedeemCodeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mMainRepositoryProvider;

  public RedeemCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mMainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mMainRepositoryProvider = mMainRepositoryProvider;
  }

  @Override
  public RedeemCodeViewModel get() {
    // The Application is resolved before the repository, by Java's left-to-right argument order.
    return newInstance(applicationProvider.get(), mMainRepositoryProvider.get());
  }

  public static RedeemCodeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mMainRepositoryProvider) {
    return new RedeemCodeViewModel_Factory(applicationProvider, mMainRepositoryProvider);
  }

  public static RedeemCodeViewModel newInstance(Application application,
      MainRepository mMainRepository) {
    return new RedeemCodeViewModel(application, mMainRepository);
  }
}
