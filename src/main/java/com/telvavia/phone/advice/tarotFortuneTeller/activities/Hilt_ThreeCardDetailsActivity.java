/*
 * Base activity that injects a ThreeCardDetailsActivity's dependencies when its context becomes
 * available. The constructors register a context listener that calls inject. inject gets the
 * component from generatedComponent, which asks an ActivityComponentManager created on first use.
 * The default view model factory is wrapped so that view models are built through that component,
 * with the framework factory as fallback.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ThreeCardDetailsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in componentManager sees either null or a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ThreeCardDetailsActivity() {
    _initHiltInternal();
  }

  public Hilt_ThreeCardDetailsActivity(int contentLayoutId) {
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
   * Two null checks: the outer one skips the lock once the manager exists, and the inner one keeps
   * creation to a single instance.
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
    // The framework factory is fetched first so that the wrapper can fall back to it.
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  public void inject() {
    // Injection runs at most once because the flag is set before the call; the cast requires this
    // object to be a ThreeCardDetailsActivity.
    if (!injected) {
      injected = true;
      ((ThreeCardDetailsActivity_GeneratedInjector) generatedComponent()).injectThreeCardDetailsActivity(((ThreeCardDetailsActivity) this));
    }
  }
}
