/*
 * Provider that builds a RatingAndGiftingViewModel from a MainRepository. Each get() pulls a
 * repository from the wrapped provider and returns a new view model. create() wraps a provider,
 * and newInstance() builds a view model directly from a repository.
 */
package com.telvavia.phone.advice.ratingReview.viewmodel;

import com.telvavia.phone.advice.main.network.MainRepository;

import javax.inject.Provider;

public final class RatingAndGiftingViewModel_Factory implements Provider {
  private final Provider<MainRepository> mMainRepositoryProvider;

  public RatingAndGiftingViewModel_Factory(Provider<MainRepository> mMainRepositoryProvider) {
    this.mMainRepositoryProvider = mMainRepositoryProvider;
  }

  @Override
  public RatingAndGiftingViewModel get() {
    // Both the repository and the view model are fetched fresh on each call; no instance is cached
    // here.
    return newInstance(mMainRepositoryProvider.get());
  }

  public static RatingAndGiftingViewModel_Factory create(
      Provider<MainRepository> mMainRepositoryProvider) {
    return new RatingAndGiftingViewModel_Factory(mMainRepositoryProvider);
  }

  public static RatingAndGiftingViewModel newInstance(MainRepository mMainRepository) {
    return new RatingAndGiftingViewModel(mMainRepository);
  }
}
