/*
 * Base activity that injects a MonthlyTarotReadingActivity's dependencies as soon as a context is
 * available. Each constructor registers a listener that calls inject. inject reaches the component
 * through generatedComponent, backed by an ActivityComponentManager built on first use. The
 * activity's default view model factory is replaced by one that creates view models through that
 * component.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MonthlyTarotReadingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path; volatile makes a non-null value safe to use across
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_MonthlyTarotReadingActivity() {
    _initHiltInternal();
  }

  public Hilt_MonthlyTarotReadingActivity(int contentLayoutId) {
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
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked creation: the second null check under the lock stops two threads from each
   * building a manager.
   */
  public final ActivityComponentManager componentManager() {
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
    // The framework's own factory is kept as the fallback and passed into the wrapping factory.
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  public void inject() {
    // Guarded by the flag, so injection happens at most once even if inject is called again; the
    // cast requires this object to be a MonthlyTarotReadingActivity.
    if (!injected) {
      injected = true;
      ((MonthlyTarotReadingActivity_GeneratedInjector) generatedComponent()).injectMonthlyTarotReadingActivity(((MonthlyTarotReadingActivity) this));
    }
  }
}
