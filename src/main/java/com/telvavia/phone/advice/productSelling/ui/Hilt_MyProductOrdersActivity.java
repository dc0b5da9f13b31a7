/*
 * Sets up Hilt injection for MyProductOrdersActivity. The constructor registers a listener, and
 * when the activity's context becomes available the listener calls inject. That asks the
 * ActivityComponentManager, built lazily, for the component and passes the activity to
 * injectMyProductOrdersActivity. An injected flag keeps this to a single run. inject casts this to
 * MyProductOrdersActivity, so only that subclass can use this base. The default ViewModel factory
 * is routed through Hilt.
 */
package com.telvavia.phone.advice.productSelling.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MyProductOrdersActivity extends BaseActivityMain implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injection runs, so a second listener call or direct inject call does nothing, and
     * a failed injection is not retried.
     */
    private boolean injected = false;

    public Hilt_MyProductOrdersActivity() {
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
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
        synchronized (componentManagerLock) {
            if (componentManager == null) {
                componentManager = createComponentManager();
            }
        }
    }
    return componentManager;
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((MyProductOrdersActivity_GeneratedInjector) generatedComponent()).injectMyProductOrdersActivity(((MyProductOrdersActivity) this));
        }
    }

    /**
     * Wraps the superclass factory so Hilt can build the ViewModels it knows, with the superclass
     * factory as the fallback.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
