/*
 * Base activity that injects a SingleCardDetailsActivity's dependencies once a context is
 * available. Both constructors attach a listener that calls inject. inject obtains the component
 * via generatedComponent, which delegates to an ActivityComponentManager created lazily under a
 * lock. getDefaultViewModelProviderFactory wraps the framework factory so that view models can be
 * supplied by the component.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SingleCardDetailsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so that once one thread assigns the manager, others read the finished object without
   * taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SingleCardDetailsActivity() {
    _initHiltInternal();
  }

  public Hilt_SingleCardDetailsActivity(int contentLayoutId) {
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

  /**
   * Public and not final, so a subclass can supply a different manager; componentManager calls it
   * at most once.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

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
    // The superclass factory is kept and handed to the wrapper as its fallback.
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  public void inject() {
    // Setting the flag first makes repeat or re-entrant calls do nothing; the cast requires this
    // object to be a SingleCardDetailsActivity.
    if (!injected) {
      injected = true;
      ((SingleCardDetailsActivity_GeneratedInjector) generatedComponent()).injectSingleCardDetailsActivity(((SingleCardDetailsActivity) this));
    }
  }
}
