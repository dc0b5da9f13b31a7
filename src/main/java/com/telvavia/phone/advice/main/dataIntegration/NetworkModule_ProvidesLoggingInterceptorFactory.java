/*
 * Supplies an HttpLoggingInterceptor from NetworkModule.INSTANCE.providesLoggingInterceptor,
 * checked with ContextChecks.checkNotNull before being returned. Each get() calls the module anew,
 * so this factory keeps no single interceptor across calls.
 */
package com.telvavia.phone.advice.main.dataIntegration;

import okhttp3.logging.HttpLoggingInterceptor;

import checks.ContextChecks;

import javax.inject.Provider;

public final class NetworkModule_ProvidesLoggingInterceptorFactory
    implements Provider<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return providesLoggingInterceptor();
  }

  public static NetworkModule_ProvidesLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link NetworkModule#providesLoggingInterceptor()}. */
  public static HttpLoggingInterceptor providesLoggingInterceptor() {
    HttpLoggingInterceptor loggingInterceptor = NetworkModule.INSTANCE.providesLoggingInterceptor();
    ContextChecks.checkNotNull(loggingInterceptor);
    return loggingInterceptor;
  }

  /**
   * Holds the one factory object that create() returns. It is built the first time InstanceHolder
   * is touched, not when the outer class loads, and the private constructor stops the holder
   * itself from being instantiated.
   */
  public static final class InstanceHolder {
    private static final NetworkModule_ProvidesLoggingInterceptorFactory INSTANCE =
        new NetworkModule_ProvidesLoggingInterceptorFactory();

    private InstanceHolder() {}
  }
}
