/*
 * Supplies a String key as a javax.inject Provider. get() defers to the static provide(), which
 * returns the value of TimeZoneViewModel_HiltModules.KeyModule.provide() after passing it to
 * ContextChecks.checkNotNull.
 */
package com.telvavia.phone.advice.panchang.viewmodel;

import checks.ContextChecks;

import javax.inject.Provider;

public final class TimeZoneViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimeZoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = TimeZoneViewModel_HiltModules.KeyModule.provide();
    ContextChecks.checkNotNull(key);
    return key;
  }

  /**
   * Holds the one instance that create() returns. The JVM builds it when this holder class is
   * first initialised, so it is not made early.
   */
  public static final class InstanceHolder {
    private static final TimeZoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeZoneViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
