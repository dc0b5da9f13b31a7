/*
 * Hooks dependency injection into the YogiMallListActivity that extends this class. The listener
 * added in the constructor calls inject() once a context is available. inject() then passes this
 * activity, cast to YogiMallListActivity, to the component it gets from a lazily built
 * ActivityComponentManager. generatedComponent() reads that same manager.
 */
package com.telvavia.phone.advice.productMall.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_YogiMallListActivity extends BaseActivityMain implements GeneratedComponentManagerHolder {
  /**
   * Written at most once, by activityComponentManager(). It is volatile, so a thread that sees it
   * non-null also sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() run its body only once, even if the context listener fires again for this
   * instance.
   */
  private boolean injected;

  /**
   * This constructor sets up the {@link OnContextAvailableListener} used by this Hilt activity.This allows for injection
   * to occur when extending this base.
   */
  public Hilt_YogiMallListActivity() {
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

  public GeneratedComponentManager<?> componentManager() {
    return activityComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass's default factory to Hilt's getActivityFactory and returns the factory
    // that Hilt builds from it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((YogiMallListActivity_GeneratedInjector) generatedComponent()).injectYogiMallListActivity((YogiMallListActivity) this);
    }
  }

  public final ActivityComponentManager activityComponentManager() {
    // This is a double check. The check outside the lock skips locking once the manager exists.
    // The check inside the lock stops two threads that both saw null from each creating a manager.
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
