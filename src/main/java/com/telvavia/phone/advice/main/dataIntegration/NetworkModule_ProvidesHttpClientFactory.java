package com.telvavia.phone.advice.main.dataIntegration;

import okhttp3.logging.HttpLoggingInterceptor;

import checks.ContextChecks;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient through NetworkModule.providesHttpClient from the builder given by
 * loggingInterceptorProvider. Nothing is cached, so each get() asks that provider and the module
 * again.
 */
public final class NetworkModule_ProvidesHttpClientFactory
    implements Provider<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvidesHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesHttpClient(loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvidesHttpClientFactory(loggingInterceptorProvider);
  }

  /** Proxies {@link NetworkModule#providesHttpClient(HttpLoggingInterceptor)}. */
  public static OkHttpClient providesHttpClient(HttpLoggingInterceptor loggingInterceptor) {
    // The static form lets callers pass a builder directly without creating this factory.
    OkHttpClient httpClient = NetworkModule.INSTANCE.providesHttpClient(loggingInterceptor);
    ContextChecks.checkNotNull(httpClient);
    return httpClient;
  }
}
