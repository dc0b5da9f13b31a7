package com.telvavia.phone.advice.userPassbook.viewmodel;

import checks.ContextChecks;

import javax.inject.Provider;

/**
 * Exposes the view model key string as a provider, with one shared factory instance.
 */
public final class UserPassbookViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the same instance on every call; the holder class creates it lazily on first use.
   */
  public static UserPassbookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Fetches the key from KeyModule and passes it through ContextChecks.checkNotNull before
   * returning it.
   */
  public static String provide() {
    String key = UserPassbookViewModel_HiltModules.KeyModule.provide();
    ContextChecks.checkNotNull(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final UserPassbookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserPassbookViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static UserPassbookViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
