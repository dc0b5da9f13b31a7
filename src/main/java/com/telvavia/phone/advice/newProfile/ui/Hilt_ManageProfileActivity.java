/*
 * Base class that sets up Hilt injection for ManageProfileActivity. A listener added in each
 * constructor calls inject once the context exists, and inject fetches the lazily created activity
 * component and injects the subclass one time. The default view-model factory is swapped for
 * Hilt's, so view models can receive injected dependencies.
 */
package com.telvavia.phone.advice.newProfile.ui;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ManageProfileActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked read in lazyComponentManager sees a completely built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flips to true before injection and is never reset, so the subclass is injected at most once
     * per instance.
     */
    private boolean injected = false;

    public Hilt_ManageProfileActivity() {
        _initHiltInternal();
    }

    public Hilt_ManageProfileActivity(int i) {
        super(i);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener runs during onCreate, before subclass logic that relies on injected fields.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ManageProfileActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Creates the manager on first call only: the unlocked check avoids contention later, and the
     * locked recheck stops duplicate creation when two threads race.
     */
    public final ActivityComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public GeneratedComponentManager<?> componentManager() {
        return lazyComponentManager();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the call, so if injection throws, a later inject call will
            // not retry.
            this.injected = true;
            ((ManageProfileActivity_GeneratedInjector) generatedComponent()).injectManageProfileActivity((ManageProfileActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles Hilt view models and passes all others to the default factory
        // from the superclass.
        return DefaultViewModelFactories.getActivityFactory(Hilt_ManageProfileActivity.this, super.getDefaultViewModelProviderFactory());
    }

}
