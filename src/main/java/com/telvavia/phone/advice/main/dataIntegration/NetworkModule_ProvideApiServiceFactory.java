/*
 * Supplies the NewApiInterface service through the javax.inject Provider interface, taking a
 * Retrofit from the wrapped provider and passing it to NetworkModule.INSTANCE.provideApiService.
 */
package com.telvavia.phone.advice.main.dataIntegration;

import util.ContextChecks;

import com.telvavia.phone.advice.main.network.NewApiInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewApiInterface get() {
    return provideApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static so a caller holding a Retrofit can get the service without a provider; the module's
   * result goes through ContextChecks.checkNotNull before it is returned.
   */
  public static NewApiInterface provideApiService(Retrofit retrofit) {
    NewApiInterface apiInterface = NetworkModule.INSTANCE.provideApiService(retrofit);
    ContextChecks.checkNotNull(apiInterface);
    return apiInterface;
  }
}
