/*
 * Provider for the VoipViewModel key string: get and provide both return KeyModule's string after
 * a null check, and create hands out one shared instance.
 */
package com.telvavia.phone.advice.voip;

import checks.ContextChecks;

import javax.inject.Provider;

public final class VoipViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VoipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = VoipViewModel_HiltModules.KeyModule.provide();
    ContextChecks.checkNotNull(key);
    return key;
  }

  /**
   * The holder's static field is built when the holder class first loads, so the shared instance
   * is created lazily without a lock.
   */
  public static final class InstanceHolder {
    private static final VoipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoipViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static VoipViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
