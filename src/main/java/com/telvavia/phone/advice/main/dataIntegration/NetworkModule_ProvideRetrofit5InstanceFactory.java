/*
 * Produces a Retrofit from NetworkModule.INSTANCE.provideRetrofit5Instance, using an OkHttpClient
 * and a GsonConverterFactory taken from the stored providers on each call. The value is checked
 * with ContextChecks.checkNotNull before it is returned. Because no result is held, two get()
 * calls ask the providers and the module twice.
 */
package com.telvavia.phone.advice.main.dataIntegration;

import checks.ContextChecks;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofit5InstanceFactory
    implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvideRetrofit5InstanceFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the OkHttpClient provider is asked before the
    // converter factory provider.
    return provideRetrofit5Instance(
        okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  /**
   * Each call wraps the given providers in a fresh factory; no instance is shared between callers.
   */
  public static NetworkModule_ProvideRetrofit5InstanceFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideRetrofit5InstanceFactory(
        okHttpClientProvider, gsonConverterFactoryProvider);
  }

  /** Proxies {@link NetworkModule#provideRetrofit5Instance(OkHttpClient, GsonConverterFactory)}. */
  public static Retrofit provideRetrofit5Instance(
      OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory) {
    // The module receives exactly the two arguments passed here, so a caller can supply its own
    // client and converter without any provider.
    Retrofit retrofit =
        NetworkModule.INSTANCE.provideRetrofit5Instance(okHttpClient, gsonConverterFactory);
    ContextChecks.checkNotNull(retrofit);
    return retrofit;
  }
}
