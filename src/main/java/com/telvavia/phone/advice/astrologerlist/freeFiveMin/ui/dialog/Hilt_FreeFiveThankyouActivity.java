/*
 * Base activity that gives FreeFiveThankyouActivity Hilt dependency injection. The constructor
 * registers a context-available listener, so inject runs once the activity's context exists during
 * creation. inject then takes the generated component from a lazily built ActivityComponentManager
 * and casts it to the injector interface. A boolean guard makes injection happen at most once per
 * instance.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_FreeFiveThankyouActivity extends BaseActivtiyPusher implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second inject call does nothing.
   */
  private boolean injected = false;

  public Hilt_FreeFiveThankyouActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManager_();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void _initHiltInternal() {
    // The constructor runs before the activity has a context, so the listener puts off injection
    // until the context exists.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_FreeFiveThankyouActivity.this.inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((FreeFiveThankyouActivity_GeneratedInjector) generatedComponent()).injectFreeFiveThankyouActivity(
          (FreeFiveThankyouActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt can create the ViewModels requested from this
    // activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the volatile read skips the lock once the manager is set, and the
   * second check inside the lock stops two threads from each creating a manager.
   */
  public final ActivityComponentManager componentManager_() {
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
