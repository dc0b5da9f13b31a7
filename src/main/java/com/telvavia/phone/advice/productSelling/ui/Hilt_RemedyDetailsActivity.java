/*
 * Sets up Hilt injection for RemedyDetailsActivity. The constructor registers a context-available
 * listener, and that listener calls inject. inject gets the component from an
 * ActivityComponentManager created on first use and passes the activity to
 * injectRemedyDetailsActivity. The cast of this to RemedyDetailsActivity means only that subclass
 * can use this base. The injected flag limits this to one injection, and the default ViewModel
 * factory goes through Hilt.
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

public abstract class Hilt_RemedyDetailsActivity extends BaseActivityMain implements GeneratedComponentManagerHolder {
    /**
     * Volatile so reading it outside the lock cannot expose a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Marked true before injecting, so later calls, including ones after a failure, skip
     * injection.
     */
    private boolean injected = false;

    public Hilt_RemedyDetailsActivity() {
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
     * Double-checked locking keeps creation to one manager while letting later calls skip the
     * lock.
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
            ((RemedyDetailsActivity_GeneratedInjector) generatedComponent()).injectRemedyDetailsActivity(((RemedyDetailsActivity) this));
        }
    }

    /**
     * Hilt builds the ViewModels it knows; others come from the superclass factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
