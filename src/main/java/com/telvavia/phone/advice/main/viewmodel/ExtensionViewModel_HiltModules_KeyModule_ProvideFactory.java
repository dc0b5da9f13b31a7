/*
 * Supplies the ExtensionViewModel key string as a Provider. Both get and the static provide read
 * the key from ExtensionViewModel_HiltModules.KeyModule, hand it to ContextChecks.checkValue, and
 * return the same string.
 */
package com.telvavia.phone.advice.main.viewmodel;

import util.ContextChecks;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExtensionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExtensionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = ExtensionViewModel_HiltModules.KeyModule.provide();
    ContextChecks.checkValue(key);
    return key;
  }

  // This is the lazy holder idiom: the JVM initializes INSTANCE once, on first use of
  // InstanceHolder, so every create call returns one shared object.
  public static final class InstanceHolder {
    private static final ExtensionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExtensionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ExtensionViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
