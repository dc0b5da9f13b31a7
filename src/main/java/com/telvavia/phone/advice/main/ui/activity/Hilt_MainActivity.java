/*
 * Base for MainActivity that injects its fields through Hilt when the activity's context becomes
 * available. Both constructors register a context listener that calls inject. inject casts the
 * lazily created component to MainActivity_GeneratedInjector and injects this instance at most
 * once. The component manager is built on first use under a lock, and the default ViewModel
 * factory is routed through Hilt's DefaultViewModelFactories, wrapping the superclass factory.
 */
package com.telvavia.phone.advice.main.ui.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  // Generated Component holder that holds the entry point in a field.
  private volatile ActivityComponentManager componentManager;

  // This is initialized lazily, so it needs to be thread-safe.
  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so repeated context callbacks or direct calls inject only once.
   */
  private boolean injected = false;

  public Hilt_MainActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Lets a subclass pass a layout resource to AppCompatActivity; injection is registered exactly
   * as in the no-argument constructor.
   */
  public Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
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
    // Double-checked locking: the volatile read avoids the lock after creation, and the inner null
    // check keeps two racing threads from creating two managers.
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
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
