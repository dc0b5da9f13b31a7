/*
 * Base for ConsultationLanguageActivity that injects its fields through Hilt once the activity's
 * context becomes available. The constructor registers a context listener whose callback calls
 * inject. inject casts the lazily created activity component to
 * ConsultationLanguageActivity_GeneratedInjector and injects this instance. The component manager
 * is built on first use under a lock, and the default ViewModel factory is routed through Hilt's
 * DefaultViewModelFactories, wrapping the superclass factory.
 */
package com.telvavia.phone.advice.main.ui.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ConsultationLanguageActivity extends BaseActivityMain implements GeneratedComponentManagerHolder {
  // Generated Component holder that holds the entry point in a field.
  private volatile ActivityComponentManager componentManager;

  // This is initialized lazily, so it needs to be thread-safe.
  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second call to inject, from the listener or from elsewhere, does
   * nothing.
   */
  private boolean injected = false;

  public Hilt_ConsultationLanguageActivity() {
    super();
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

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManager_2();
  }

  public final ActivityComponentManager componentManager_2() {
    // Double-checked locking: the volatile field lets later calls skip the lock once it is set.
    // The second null check inside the lock stops two threads that both saw null from each
    // creating a manager.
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
      injected = true;
      ((ConsultationLanguageActivity_GeneratedInjector) generatedComponent()).injectConsultationLanguageActivity((ConsultationLanguageActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
