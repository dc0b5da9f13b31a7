/*
 * Builds UserPassbookViewModel instances from a MainRepository provider, for use by Hilt's
 * dependency graph.
 */
package com.telvavia.phone.advice.userPassbook.viewmodel;

import com.telvavia.phone.advice.main.network.MainRepository;

import javax.inject.Provider;

public final class UserPassbookViewModel_Factory implements Provider {
  private final Provider<MainRepository> mMainRepositoryProvider;

  public UserPassbookViewModel_Factory(Provider<MainRepository> mMainRepositoryProvider) {
    this.mMainRepositoryProvider = mMainRepositoryProvider;
  }

  @Override
  public UserPassbookViewModel get() {
    // Each call pulls a repository from the provider and returns a new view model.
    return newInstance(mMainRepositoryProvider.get());
  }

  public static UserPassbookViewModel_Factory create(
      Provider<MainRepository> mMainRepositoryProvider) {
    return new UserPassbookViewModel_Factory(mMainRepositoryProvider);
  }

  /**
   * Builds the view model directly from a given repository, without a provider.
   */
  public static UserPassbookViewModel newInstance(MainRepository mMainRepository) {
    return new UserPassbookViewModel(mMainRepository);
  }
}
