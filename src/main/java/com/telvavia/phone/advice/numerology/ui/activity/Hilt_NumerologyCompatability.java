/*
 * Base activity for NumerologyCompatability that injects its members through Hilt. Both
 * constructors hook a context-available listener, so inject runs during onCreate. inject fetches
 * the activity component, created once through getOrCreateComponentManager, and casts it to
 * NumerologyCompatability_GeneratedInjector to fill this instance's fields. The injected flag
 * makes later calls do nothing.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NumerologyCompatability extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in getOrCreateComponentManager publishes a complete
   * object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_NumerologyCompatability() {
    _initHiltInternal();
  }

  public Hilt_NumerologyCompatability(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Runs inject when onCreate dispatches context availability, so fields are ready once
    // super.onCreate returns in the subclass.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return getOrCreateComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getOrCreateComponentManager() {
    // The first check skips locking once the manager exists; the second check under the lock
    // handles concurrent first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets view models obtained by this activity receive Hilt-provided dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Marked before injecting, so the injector is called at most once per instance.
      injected = true;
      ((NumerologyCompatability_GeneratedInjector) generatedComponent()).injectNumerologyCompatability((NumerologyCompatability) this);
    }
  }
}
