/*
 * Serves the feedback sheet view model's key through the Provider interface. The static provide
 * reads the name from KeyModule, passes it to ContextChecks.checkNotNull, then returns it; get
 * simply calls provide, and create returns the shared instance.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels;

import checks.ContextChecks;

import javax.inject.Provider;

public final class FeedbackBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedbackBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = FeedbackBottomSheetViewModel_HiltModules.KeyModule.provide();
    ContextChecks.checkNotNull(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final FeedbackBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
