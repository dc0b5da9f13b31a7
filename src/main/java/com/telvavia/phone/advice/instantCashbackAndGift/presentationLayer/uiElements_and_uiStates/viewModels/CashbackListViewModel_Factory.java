/*
 * Builds the cashback list view model, which needs a MainRepository. The repository provider is
 * stored at construction and asked for a repository on each get, which then passes it to
 * newInstance for a fresh view model.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels;

import com.telvavia.phone.advice.main.network.MainRepository;

import javax.inject.Provider;

public final class CashbackListViewModel_Factory implements Provider<CashbackListViewModel> {
  private final Provider<MainRepository> mMainRepositoryProvider;

  public CashbackListViewModel_Factory(Provider<MainRepository> mMainRepositoryProvider) {
    this.mMainRepositoryProvider = mMainRepositoryProvider;
  }

  @Override
  public CashbackListViewModel get() {
    return newInstance(mMainRepositoryProvider.get());
  }

  public static CashbackListViewModel_Factory create(Provider<MainRepository> mMainRepositoryProvider) {
    // create returns a new factory per call rather than a shared one, because each factory keeps
    // the provider it was given.
    return new CashbackListViewModel_Factory(mMainRepositoryProvider);
  }

  public static CashbackListViewModel newInstance(MainRepository mMainRepository) {
    return new CashbackListViewModel(mMainRepository);
  }
}
