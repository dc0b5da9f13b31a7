/*
 * Mirrors the language activity base: one lazily created ActivityComponentManager per instance,
 * Hilt-wrapped default view model factory, and a HiltContextListener registered in the
 * constructor, here with tag 2.
 */
package com.telvavia.phone.advice.userOnboarding;

import app.wallet.HiltContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_UserOnboardingActivity extends AppCompatActivity implements
        GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_UserOnboardingActivity() {
    addOnContextAvailableListener(new HiltContextListener(this, 2));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field makes the fast path safe to read without the lock, and the inner recheck
    // means only the first caller builds the manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
