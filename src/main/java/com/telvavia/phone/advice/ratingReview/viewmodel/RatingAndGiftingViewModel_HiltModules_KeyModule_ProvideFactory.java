/*
 * Provider for the RatingAndGiftingViewModel key string. Every get() and provide() call returns
 * KeyModule.provide() after passing it through ContextChecks.checkNotNull. create() returns a
 * single shared factory instance.
 */
package com.telvavia.phone.advice.ratingReview.viewmodel;

import checks.ContextChecks;

import javax.inject.Provider;

public final class RatingAndGiftingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static RatingAndGiftingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = RatingAndGiftingViewModel_HiltModules.KeyModule.provide();
    ContextChecks.checkNotNull(key);
    return key;
  }

  /**
   * The JVM initializes this holder class once, on the first getInstance call, so create always
   * returns the same factory object.
   */
  public static final class InstanceHolder {
    private static final RatingAndGiftingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatingAndGiftingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static RatingAndGiftingViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
