/*
 * Injects a CashbackListActivity through the Hilt activity component as soon as the activity gets
 * a context. The constructor registers a context-available listener that calls inject(). inject()
 * gets the component lazily through componentManager(), casts it to
 * CashbackListActivity_GeneratedInjector and injects once. ViewModel factory lookups go through
 * Hilt's activity factory, which wraps the superclass factory.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.activities;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.baseCode.bindingComponents.BindingActivity;

public abstract class Hilt_CashbackListActivity<VB extends ViewBinding, VM extends ViewModel> extends BindingActivity<VB, VM> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() act only on its first call. The flag is set before the injection runs, so an
   * injection that throws is not tried again.
   */
  private boolean injected = false;

  public Hilt_CashbackListActivity() {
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
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // and the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((CashbackListActivity_GeneratedInjector) generatedComponent()).injectCashbackListActivity((CashbackListActivity) this);
    }
  }
}
