/*
 * Supplies a GsonConverterFactory from NetworkModule.INSTANCE.providesConverterFactory after
 * passing it through ContextChecks.checkNotNull. get() takes no inputs and stores no result, so
 * each call asks the module again.
 */
package com.telvavia.phone.advice.main.dataIntegration;

import checks.ContextChecks;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvidesConverterFactoryFactory
    implements Provider<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    return providesConverterFactory();
  }

  /**
   * Hands back the one instance in InstanceHolder, which the JVM creates the first time that class
   * is used. The factory has no fields, so one copy serves every caller.
   */
  public static NetworkModule_ProvidesConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link NetworkModule#providesConverterFactory()}. */
  public static GsonConverterFactory providesConverterFactory() {
    GsonConverterFactory factory = NetworkModule.INSTANCE.providesConverterFactory();
    ContextChecks.checkNotNull(factory);
    return factory;
  }

  public static final class InstanceHolder {
    private static final NetworkModule_ProvidesConverterFactoryFactory INSTANCE =
        new NetworkModule_ProvidesConverterFactoryFactory();

    private InstanceHolder() {}
  }
}
