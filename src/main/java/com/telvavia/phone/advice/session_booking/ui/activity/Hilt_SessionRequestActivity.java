/*
 * Adds Hilt injection to SessionRequestActivity. Both constructors hook a context-available
 * listener that runs inject, which asks the ActivityComponentManager for the activity component,
 * casts it to SessionRequestActivity_GeneratedInjector and injects the subclass.
 * getOrCreateComponentManager builds the manager on first use and also serves generatedComponent,
 * while getDefaultViewModelProviderFactory layers Hilt's factory over the superclass one.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SessionRequestActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * False until the first inject; stops a second listener callback or a direct call from
     * injecting again.
     */
    private boolean injected = false;

    public Hilt_SessionRequestActivity() {
        _initHiltInternal();
    }

    public Hilt_SessionRequestActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SessionRequestActivity.this.inject();
            }
        });
    }

    public GeneratedComponentManager<?> componentManager() {
        return getOrCreateComponentManager();
    }

    /**
     * Within this class it is called only from getOrCreateComponentManager under the lock, so it
     * runs at most once per activity there.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the ViewModels it can inject and hands the rest to the factory
        // from super.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SessionRequestActivity_GeneratedInjector) generatedComponent()).injectSessionRequestActivity((SessionRequestActivity) this);
        }
    }

    public final ActivityComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            // The lock is taken only while the manager is still null; the repeated check inside it
            // keeps a racing thread from replacing a manager that was already built.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
