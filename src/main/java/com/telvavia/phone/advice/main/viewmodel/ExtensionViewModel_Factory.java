/*
 * Creates ExtensionViewModel objects from two stored providers, one for the Application and one
 * for MainRepository. The constructor and the static create only keep the providers, and nothing
 * is resolved until get runs. Each get call pulls one value from each provider and passes them to
 * newInstance, so each call constructs a fresh view model. A caller that already holds both
 * dependencies can call newInstance directly and skip the providers.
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
public final class ExtensionViewModel_Factory implements Provider<ExtensionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mMainRepositoryProvider;

  public ExtensionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mMainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mMainRepositoryProvider = mMainRepositoryProvider;
  }

  @Override
  public ExtensionViewModel get() {
    return newInstance(applicationProvider.get(), mMainRepositoryProvider.get());
  }

  public static ExtensionViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mMainRepositoryProvider) {
    return new ExtensionViewModel_Factory(applicationProvider, mMainRepositoryProvider);
  }

  public static ExtensionViewModel newInstance(Application application,
      MainRepository mMainRepository) {
    return new ExtensionViewModel(application, mMainRepository);
  }
}
