/*
 * Provides Hilt dependency injection for the campaign activity. The constructor registers a
 * context-available listener, and when it fires inject casts the activity component to
 * UserDedicatedCampaignActivity_GeneratedInjector and hands it this activity. The component
 * manager is built on first use and shared by componentManager and generatedComponent. The default
 * ViewModel factory is Hilt's activity factory wrapped around the inherited one.
 */
package com.telvavia.phone.advice.astrologerlist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_UserDedicatedCampaignActivity extends BaseActivityMain implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first read in componentManagerInstance sees either null or a fully
   * constructed manager, never a partly built one.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the component injects this activity at most once, even if the
   * context-available callback fires again.
   */
  private boolean injected = false;

  Hilt_UserDedicatedCampaignActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits until the activity has a context, because building the component needs one;
    // the constructor is too early.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInstance();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before the injector call, so a re-entrant inject during injection returns at
    // once.
    if (!injected) {
      injected = true;
      ((UserDedicatedCampaignActivity_GeneratedInjector) generatedComponent()).injectUserDedicatedCampaignActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager componentManagerInstance() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
