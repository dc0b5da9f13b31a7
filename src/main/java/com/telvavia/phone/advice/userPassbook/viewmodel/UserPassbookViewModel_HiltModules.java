package com.telvavia.phone.advice.userPassbook.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Groups the two Hilt modules for UserPassbookViewModel; the private constructors block
 * instantiation.
 */
public final class UserPassbookViewModel_HiltModules {
  private UserPassbookViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The key is the view model's fully qualified class name.
     */
    public static String provide() {
      return "com.telvavia.phone.advice.userPassbook.viewmodel.UserPassbookViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Declares that UserPassbookViewModel is bound as a ViewModel.
     */
    public abstract ViewModel binds(UserPassbookViewModel viewModel);
  }
}
