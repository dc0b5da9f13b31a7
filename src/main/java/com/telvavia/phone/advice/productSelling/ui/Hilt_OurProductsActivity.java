/*
 * Sets up Hilt injection for OurProductsActivity. Construction registers a context-available
 * listener, and that listener calls inject. inject gets the component from a lazily created
 * ActivityComponentManager, casts it to OurProductsActivity_GeneratedInjector and passes in this
 * activity, cast to OurProductsActivity. Injected fields are therefore not set during the
 * constructor. ViewModels from the default factory go through Hilt's activity factory.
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

public abstract class Hilt_OurProductsActivity extends BaseActivityMain implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread reading it without the lock never sees a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so it runs once. Because it is set before the injector call, an exception
     * there is not retried on a later call.
     */
    private boolean injected = false;

    public Hilt_OurProductsActivity() {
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
     * The first null check avoids locking after creation. The second, inside the lock, stops two
     * racing threads from creating separate managers.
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
            ((OurProductsActivity_GeneratedInjector) generatedComponent()).injectOurProductsActivity(((OurProductsActivity) this));
        }
    }

    /**
     * Hilt builds the ViewModels it knows; any others fall back to the superclass factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
