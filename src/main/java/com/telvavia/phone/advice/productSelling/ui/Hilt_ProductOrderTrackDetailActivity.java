/*
 * Sets up Hilt injection for ProductOrderTrackDetailActivity. The constructor adds a listener that
 * calls inject when the activity's context becomes available, so injected fields are not ready
 * inside the constructor. inject reaches the component through a lazily built
 * ActivityComponentManager, casts it to ProductOrderTrackDetailActivity_GeneratedInjector and
 * passes this activity, cast to ProductOrderTrackDetailActivity. A flag stops it from injecting
 * twice. The default ViewModel factory is routed through Hilt.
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

public abstract class Hilt_ProductOrderTrackDetailActivity extends BaseActivityMain implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the lock-free first check sees a fully initialized manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so inject is a no-op afterwards even if that call threw.
     */
    private boolean injected = false;

    public Hilt_ProductOrderTrackDetailActivity() {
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
     * The outer check avoids locking on every call. The inner check, under componentManagerLock,
     * makes sure two racing threads still end up with one manager.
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
            ((ProductOrderTrackDetailActivity_GeneratedInjector) generatedComponent()).injectProductOrderTrackDetailActivity(((ProductOrderTrackDetailActivity) this));
        }
    }

    /**
     * Wraps the superclass factory: Hilt creates the ViewModels it knows, and everything else
     * falls back.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
