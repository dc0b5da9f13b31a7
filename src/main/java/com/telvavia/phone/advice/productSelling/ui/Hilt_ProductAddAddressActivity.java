/*
 * Sets up Hilt injection for ProductAddAddressActivity. The constructor adds a listener that calls
 * inject once the activity has a context. inject pulls the component from a lazily built
 * ActivityComponentManager and hands the activity to injectProductAddAddressActivity, casting this
 * to ProductAddAddressActivity, so only that subclass works here. The injected flag allows a
 * single injection. The default ViewModel factory is wrapped by Hilt.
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

public abstract class Hilt_ProductAddAddressActivity extends BaseActivityMain implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked read in getComponentManager is safe across threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped to true before injecting, so repeat calls do nothing and a thrown injection is not
     * repeated.
     */
    private boolean injected = false;

    public Hilt_ProductAddAddressActivity() {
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
     * Checks for null without the lock and then again under componentManagerLock, so at most one
     * manager is created even when threads race.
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
            ((ProductAddAddressActivity_GeneratedInjector) generatedComponent()).injectProductAddAddressActivity(((ProductAddAddressActivity) this));
        }
    }

    /**
     * Lets Hilt create the ViewModels it knows and defers to the superclass factory for the rest.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
