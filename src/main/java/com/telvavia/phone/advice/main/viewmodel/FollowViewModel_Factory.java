/*
 * Builds FollowViewModel objects from an Application provider and a MainRepository provider. The
 * constructor and create merely store the two providers. get resolves both on each call and
 * forwards them to newInstance, so every call yields a new FollowViewModel. Callers that already
 * hold an Application and a repository can call newInstance directly.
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
public final class FollowViewModel_Factory implements Provider<FollowViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mMainRepositoryProvider;

  public FollowViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mMainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mMainRepositoryProvider = mMainRepositoryProvider;
  }

  @Override
  public FollowViewModel get() {
    // The Application is resolved before MainRepository, following Java's left-to-right argument
    // evaluation.
    return newInstance(applicationProvider.get(), mMainRepositoryProvider.get());
  }

  public static FollowViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mMainRepositoryProvider) {
    return new FollowViewModel_Factory(applicationProvider, mMainRepositoryProvider);
  }

  public static FollowViewModel newInstance(Application application,
      MainRepository mMainRepository) {
    return new FollowViewModel(application, mMainRepository);
  }
}
