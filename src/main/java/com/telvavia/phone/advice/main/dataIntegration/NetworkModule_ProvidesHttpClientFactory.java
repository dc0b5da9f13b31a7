package com.telvavia.phone.advice.main.dataIntegration;

import logging.HttpClientBuilder;

import checks.ContextChecks;

import javax.inject.Provider;

import http.HttpClient;

/**
 * Builds an HttpClient through NetworkModule.providesHttpClient from the builder given by
 * loggingInterceptorProvider. Nothing is cached, so each get() asks that provider and the module
 * again.
 */
public final class NetworkModule_ProvidesHttpClientFactory
    implements Provider<HttpClient> {
  private final Provider<HttpClientBuilder> loggingInterceptorProvider;

  public NetworkModule_ProvidesHttpClientFactory(
      Provider<HttpClientBuilder> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    return providesHttpClient(loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientFactory create(
      Provider<HttpClientBuilder> loggingInterceptorProvider) {
    return new NetworkModule_ProvidesHttpClientFactory(loggingInterceptorProvider);
  }

  /** Proxies {@link NetworkModule#providesHttpClient(HttpClientBuilder)}. */
  public static HttpClient providesHttpClient(HttpClientBuilder loggingInterceptor) {
    // The static form lets callers pass a builder directly without creating this factory.
    HttpClient httpClient = NetworkModule.INSTANCE.providesHttpClient(loggingInterceptor);
    ContextChecks.checkNotNull(httpClient);
    return httpClient;
  }
}
