/*
 * Supplies TarotViewModel instances for injection: get() reads the current Application from the
 * wrapped provider and passes it to newInstance, so every call builds a fresh view model.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.viewModel;

import android.app.Application;

import javax.inject.Provider;

public final class TarotViewModel_Factory implements Provider<TarotViewModel> {
  private final Provider<Application> applicationProvider;

  public TarotViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TarotViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static TarotViewModel_Factory create(Provider<Application> applicationProvider) {
    return new TarotViewModel_Factory(applicationProvider);
  }

  /**
   * Builds the view model straight from an Application, without going through any provider.
   */
  public static TarotViewModel newInstance(Application application) {
    return new TarotViewModel(application);
  }
}
