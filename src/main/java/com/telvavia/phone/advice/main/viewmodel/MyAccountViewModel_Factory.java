/*
 * Builds MyAccountViewModel objects from an Application provider and a MainRepository provider.
 * Neither the constructor nor create resolves anything. get asks each provider for a value on
 * every call and passes both to newInstance, so repeated get calls produce separate view models.
 * newInstance alone calls the MyAccountViewModel constructor and suits callers that already hold
 * both dependencies.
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
public final class MyAccountViewModel_Factory implements Provider<MyAccountViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mMainRepositoryProvider;

  public MyAccountViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mMainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mMainRepositoryProvider = mMainRepositoryProvider;
  }

  @Override
  public MyAccountViewModel get() {
    return newInstance(applicationProvider.get(), mMainRepositoryProvider.get());
  }

  public static MyAccountViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mMainRepositoryProvider) {
    return new MyAccountViewModel_Factory(applicationProvider, mMainRepositoryProvider);
  }

  public static MyAccountViewModel newInstance(Application application,
      MainRepository mMainRepository) {
    return new MyAccountViewModel(application, mMainRepository);
  }
}
