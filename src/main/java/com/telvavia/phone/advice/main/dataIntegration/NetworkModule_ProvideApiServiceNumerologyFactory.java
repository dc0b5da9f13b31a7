/*
 * Supplies the NumerologyApiInterface service through the javax.inject Provider interface,
 * delegating to NetworkModule.INSTANCE.provideApiServiceNumerology with a Retrofit taken from the
 * wrapped provider.
 */
package com.telvavia.phone.advice.main.dataIntegration;

import util.ContextChecks;

import com.telvavia.phone.advice.main.network.NumerologyApiInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceNumerologyFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceNumerologyFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NumerologyApiInterface get() {
    return provideApiServiceNumerology(retrofitProvider.get());
  }

  /**
   * create and the public constructor build the same object; either way the Retrofit provider is
   * stored once and queried on every get(), so what it returns at call time decides the service
   * built.
   */
  public static NetworkModule_ProvideApiServiceNumerologyFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceNumerologyFactory(retrofitProvider);
  }

  public static NumerologyApiInterface provideApiServiceNumerology(Retrofit retrofit) {
    NumerologyApiInterface apiInterface = NetworkModule.INSTANCE.provideApiServiceNumerology(retrofit);
    ContextChecks.checkNotNull(apiInterface);
    return apiInterface;
  }
}
