/*
 * Sets up Hilt injection for SelectDeliveryAddressActivity. The constructor registers a listener,
 * and once the activity has a context it calls inject, so injected fields are not set during the
 * constructor. inject fetches the component from a lazily created ActivityComponentManager, casts
 * it to SelectDeliveryAddressActivity_GeneratedInjector and passes this activity, cast to
 * SelectDeliveryAddressActivity. A flag prevents repeated injection. The default ViewModel factory
 * is wrapped by Hilt.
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

public abstract class Hilt_SelectDeliveryAddressActivity extends BaseActivityMain implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked check in getComponentManager never returns a partially built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set ahead of the injector call, so a second inject call does nothing and a failed one is not
     * retried.
     */
    private boolean injected = false;

    public Hilt_SelectDeliveryAddressActivity() {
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
     * Checks outside and inside componentManagerLock, so only the first caller creates the manager
     * and later callers avoid the lock.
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
            ((SelectDeliveryAddressActivity_GeneratedInjector) generatedComponent()).injectSelectDeliveryAddressActivity(((SelectDeliveryAddressActivity) this));
        }
    }

    /**
     * Gives Hilt the first chance to build a ViewModel, falling back to the superclass factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
