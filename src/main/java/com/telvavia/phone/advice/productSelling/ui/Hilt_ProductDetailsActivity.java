/*
 * Sets up Hilt injection for ProductDetailsActivity. Construction registers an
 * OnContextAvailableListener, and inject runs when the context arrives. inject obtains the
 * component through a lazily created ActivityComponentManager and calls
 * injectProductDetailsActivity with this activity, cast to ProductDetailsActivity. Fields injected
 * this way are empty during the constructor. A flag stops a second injection, and Hilt wraps the
 * default ViewModel factory.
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

public abstract class Hilt_ProductDetailsActivity extends BaseActivityMain implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread that skips the lock still sees a completely constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Because the flag is set first, calling inject again, or after a failed injection, does
     * nothing.
     */
    private boolean injected = false;

    public Hilt_ProductDetailsActivity() {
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
     * Double-checked locking: creation happens only inside the lock, and only if the field is
     * still null there.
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
            ((ProductDetailsActivity_GeneratedInjector) generatedComponent()).injectProductDetailsActivity(((ProductDetailsActivity) this));
        }
    }

    /**
     * Hilt handles the ViewModels it knows; the superclass factory covers all others.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
