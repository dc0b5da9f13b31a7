package com.telvavia.phone.advice.astrologerlist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class for MultiQueueAstrologerActivity that sets up dependency injection. The constructor
 * registers a listener that runs inject once a context is available. inject casts the lazily
 * created activity component to the generated injector and injects the subclass a single time. The
 * default view-model factory is wrapped so that injected view models can be supplied.
 */
abstract class Hilt_MultiQueueAstrologerActivity extends BaseActivityMain implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager hands other threads either
   * null or a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Track whether [inject] has been called.
  private boolean injected = false;

  public Hilt_MultiQueueAstrologerActivity() {
    super();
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

  public final ActivityComponentManager componentManager() {
    // Double-checked: a fast unlocked read, then a recheck under componentManagerLock before
    // creating, so at most one manager exists.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // Ensures that repeated context callbacks perform the member injection only once.
    if (!injected) {
      injected = true;
      ((MultiQueueAstrologerActivity_GeneratedInjector) generatedComponent())
         .injectMultiQueueAstrologerActivity((MultiQueueAstrologerActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
