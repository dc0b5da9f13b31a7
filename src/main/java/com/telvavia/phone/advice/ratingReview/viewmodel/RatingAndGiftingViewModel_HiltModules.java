/*
 * Groups two dependency-injection modules for RatingAndGiftingViewModel. BindsModule binds the
 * view model into ViewModel, and KeyModule supplies its fully qualified class name as the lookup
 * key. Private constructors keep every holder class from being instantiated.
 */
package com.telvavia.phone.advice.ratingReview.viewmodel;

import androidx.lifecycle.ViewModel;

public final class RatingAndGiftingViewModel_HiltModules {
  private RatingAndGiftingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RatingAndGiftingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.telvavia.phone.advice.ratingReview.viewmodel.RatingAndGiftingViewModel";
    }
  }
}
