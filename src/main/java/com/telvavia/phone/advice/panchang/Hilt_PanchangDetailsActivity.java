/*
 * Base activity that wires PanchangDetailsActivity into Hilt: it lazily creates one
 * ActivityComponentManager, takes the component from it once a context is available, and injects
 * the activity through PanchangDetailsActivity_GeneratedInjector. It also swaps the default
 * view-model factory for Hilt's activity factory.
 */
package com.telvavia.phone.advice.panchang;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_PanchangDetailsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock in lazyComponentManager publishes a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the component injects this instance at most once, even if the context
   * callback fires again.
   */
  private boolean injected = false;

  public Hilt_PanchangDetailsActivity() {
    _initHiltInternal();
  }

  public Hilt_PanchangDetailsActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Both constructors register this, so injection happens when the activity receives its context
    // rather than inside the constructor.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  /**
   * Public so it can be overridden; lazyComponentManager calls it at most once per activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  /**
   * Double-checked locking: the outer null test skips the lock once the manager exists, and the
   * inner one stops two threads that both saw null from creating two managers.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate to Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        /* delegateFactory */ super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the cast and call, so if injection throws, it stays true and a
      // later inject call does not retry.
      injected = true;
      ((PanchangDetailsActivity_GeneratedInjector) generatedComponent()).injectPanchangDetailsActivity((PanchangDetailsActivity) this);
    }
  }
}
