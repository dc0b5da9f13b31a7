/*
 * Performs Hilt field injection for FreeAstroListMainViewAllActivity. The constructor registers a
 * context-available listener, so inject runs when the activity gets its context, during onCreate.
 * The component comes from an ActivityComponentManager that is built lazily under double-checked
 * locking. getDefaultViewModelProviderFactory wraps the base factory with Hilt's factory so view
 * models can also be injected.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class Hilt_FreeAstroListMainViewAllActivity extends BaseActivityMain implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread which sees a non-null value also sees the fully built manager in
   * lazyComponentManager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Stays true after the first inject call, so injection happens at most once per activity
   * instance.
   */
  private boolean injected = false;

  public Hilt_FreeAstroListMainViewAllActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(Hilt_FreeAstroListMainViewAllActivity.this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  /**
   * Double-checked: the unlocked null test skips the lock once the manager exists, and the second
   * test under the lock stops two threads from each creating one.
   */
  public final ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Set before the injector call, so a second inject call returns without work. The cast on
      // the next line requires the activity component to implement
      // FreeAstroListMainViewAllActivity_GeneratedInjector, or it throws ClassCastException.
      injected = true;
      ((FreeAstroListMainViewAllActivity_GeneratedInjector) generatedComponent()).injectFreeAstroListMainViewAllActivity(((FreeAstroListMainViewAllActivity) this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the base factory as the fallback for view models that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory());
  }
}
