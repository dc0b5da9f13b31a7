/*
 * Gives MyWalletRechargeDeals its Hilt activity component and field injection. The constructor
 * registers a context listener that calls inject once the activity has a context. inject then asks
 * the lazily created component manager for the component, casts it to the injector and fills the
 * subclass fields.
 */
package com.telvavia.phone.advice.expressqueue;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class Hilt_MyWalletRechargeDeals extends BaseActivityMain implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by getComponentManager. It is volatile so a value set under the lock is seen by
   * other threads without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection, since inject is public and can be called again after the context
   * listener has run.
   */
  private boolean injected = false;

  public Hilt_MyWalletRechargeDeals() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity dispatches this listener at the start of its onCreate, so injected fields
    // are ready once super.onCreate returns in the subclass.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // locked check makes sure only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      MyWalletRechargeDeals_GeneratedInjector injector = (MyWalletRechargeDeals_GeneratedInjector) generatedComponent();
      injector.injectMyWalletRechargeDeals((MyWalletRechargeDeals) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models built through Hilt get injected dependencies, while
    // other view models fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
