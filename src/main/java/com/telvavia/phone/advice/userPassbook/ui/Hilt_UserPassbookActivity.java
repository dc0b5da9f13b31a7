package com.telvavia.phone.advice.userPassbook.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.baseCode.bindingComponents.BindingActivity;

/**
 * Binding-based activity base that injects itself through Hilt once its context becomes available.
 * The constructor's listener calls inject(), which asks ensureComponentManager() for the lazily
 * built component, casts it to UserPassbookActivity_GeneratedInjector and injects this activity.
 * The component manager, its lock and the injected flag are the shared state; generatedComponent()
 * and componentManager() both go through the same single manager.
 */
public abstract class Hilt_UserPassbookActivity<VB extends ViewBinding, VM extends ViewModel>
    extends BindingActivity<VB, VM> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_UserPassbookActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_UserPassbookActivity.this.inject();
      }
    });
  }

  public GeneratedComponentManager<?> componentManager() {
    return ensureComponentManager();
  }

  /**
   * Public and not final, so a subclass may supply its own manager; it is called at most once per
   * instance, from inside ensureComponentManager's lock.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager ensureComponentManager() {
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
  public final Object generatedComponent() {
    return ensureComponentManager().generatedComponent();
  }

  /**
   * Wraps the superclass's default factory so Hilt-provided view models are built from the
   * activity component, with the original factory as the fallback.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag is set before injecting, so a second context callback, or a re-entrant call during
   * injection, returns without injecting twice. The cast to UserPassbookActivity throws
   * ClassCastException unless the runtime class is UserPassbookActivity.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((UserPassbookActivity_GeneratedInjector) generatedComponent()).injectUserPassbookActivity((UserPassbookActivity) this);
    }
  }
}
