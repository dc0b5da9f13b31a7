/*
 * Base activity for DailyNumerology that injects the activity's members through Hilt. Both
 * constructors register a listener, so inject runs once the context becomes available during
 * onCreate. inject lazily builds the activity component through getOrCreateComponentManager and
 * casts it to DailyNumerology_GeneratedInjector. The injected flag limits this to one pass.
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

public abstract class Hilt_DailyNumerology extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on first use; volatile so the unlocked null check in getOrCreateComponentManager sees
   * a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_DailyNumerology() {
    _initHiltInternal();
  }

  public Hilt_DailyNumerology(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so fields are injected by the time the subclass's call to
    // super.onCreate returns.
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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so two threads that both pass the first check still create
        // only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before the injector call, so a second context callback does not inject again.
      injected = true;
      ((DailyNumerology_GeneratedInjector) generatedComponent()).injectDailyNumerology((DailyNumerology) this);
    }
  }
}
