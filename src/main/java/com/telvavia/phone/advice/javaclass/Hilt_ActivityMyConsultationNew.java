/*
 * Abstract activity base that supplies a Hilt activity component: the constructor registers a
 * HiltContextListener to run when a context becomes available, generatedComponent builds one
 * ActivityComponentManager on first use and hands out its component, and the default ViewModel
 * factory is wrapped by DefaultViewModelFactories.
 */
package com.telvavia.phone.advice.javaclass;

import app.wallet.HiltContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;

public abstract class Hilt_ActivityMyConsultationNew extends BaseActivityMain implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager built under the lock is fully visible to threads that read the
     * field without locking.
     */
    public volatile ActivityComponentManager generatedComponentCache;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ActivityMyConsultationNew() {
        super();
        addOnContextAvailableListener(new HiltContextListener(this, 3));

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock makes sure that two
        // threads racing past the first check still create only one manager.
        if (generatedComponentCache == null) {
            synchronized (componentLock) {
                if (generatedComponentCache == null) {
                    generatedComponentCache = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentCache.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories, which returns the factory
        // used for this activity's ViewModels.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
