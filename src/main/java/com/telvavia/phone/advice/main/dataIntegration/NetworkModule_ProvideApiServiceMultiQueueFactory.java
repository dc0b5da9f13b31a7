/*
 * Supplies the MultiQueueApiInterface service through the javax.inject Provider interface: get()
 * takes a Retrofit from the wrapped provider and hands it to
 * NetworkModule.INSTANCE.provideApiServiceMultiQueue.
 */
package com.telvavia.phone.advice.main.dataIntegration;

import util.ContextChecks;

import com.telvavia.phone.advice.main.network.MultiQueueApiInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceMultiQueueFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceMultiQueueFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No result is cached in this class, so each call starts from a fresh retrofitProvider.get(),
   * and the module decides whether the service object is new.
   */
  @Override
  public MultiQueueApiInterface get() {
    return provideApiServiceMultiQueue(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceMultiQueueFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceMultiQueueFactory(retrofitProvider);
  }

  public static MultiQueueApiInterface provideApiServiceMultiQueue(Retrofit retrofit) {
    MultiQueueApiInterface apiInterface = NetworkModule.INSTANCE.provideApiServiceMultiQueue(retrofit);
    ContextChecks.checkNotNull(apiInterface);
    return apiInterface;
  }
}
