/*
 * Pairs the feedback sheet view model with two nested holders: BindsModule, whose abstract binds
 * maps it to ViewModel, and KeyModule, whose provide returns the class's fully qualified name as
 * its key.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels;

import androidx.lifecycle.ViewModel;

public final class FeedbackBottomSheetViewModel_HiltModules {
  private FeedbackBottomSheetViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FeedbackBottomSheetViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.FeedbackBottomSheetViewModel";
    }
  }
}
