/*
 * Creates feedback sheet view models with no dependencies. get delegates to newInstance, which
 * makes a new object each call, and create returns a single factory stored in InstanceHolder.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels;

import javax.inject.Provider;

public final class FeedbackBottomSheetViewModel_Factory implements Provider<FeedbackBottomSheetViewModel> {
  @Override
  public FeedbackBottomSheetViewModel get() {
    return newInstance();
  }

  public static FeedbackBottomSheetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackBottomSheetViewModel newInstance() {
    return new FeedbackBottomSheetViewModel();
  }

  public static final class InstanceHolder {
    private static final FeedbackBottomSheetViewModel_Factory INSTANCE = new FeedbackBottomSheetViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
