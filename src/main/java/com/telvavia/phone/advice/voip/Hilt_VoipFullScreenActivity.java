/*
 * Hilt base class for VoipFullScreenActivity. It lazily builds one ActivityComponentManager per
 * activity. The constructor registers a context-available listener, so member injection runs when
 * the activity's context becomes available. The view model factory is routed through Hilt, and
 * generatedComponent exposes the component that inject casts to the generated injector.
 */
package com.telvavia.phone.advice.voip;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher;

public abstract class Hilt_VoipFullScreenActivity extends BaseActivtiyPusher implements GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject run only once, whether it is reached through the listener or called directly.
     */
    private boolean injected = false;

    public Hilt_VoipFullScreenActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registering in the constructor puts the listener in place before any context-available
        // callback can fire.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context
            ) {
                inject();
            }
        }
        );
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    /**
     * getComponentManager calls this at most once per activity, inside the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's activity factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so a re-entrant call during injection returns at once.
        // The cast below requires this object to be a VoipFullScreenActivity.
        if (!injected) {
            injected = true;
            ((VoipFullScreenActivity_GeneratedInjector) this.generatedComponent()).injectVoipFullScreenActivity((VoipFullScreenActivity) this);
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked check keeps later calls free of locking; the second check inside the lock
        // stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
