/*
 * Provides Hilt dependency injection for the SearchAstro activity. The constructor registers a
 * listener that calls inject once a context is available. inject asks the lazily created activity
 * component manager for the generated component and casts it to the SearchAstro injector. The same
 * manager also backs generatedComponent and the default ViewModel factory.
 */
package com.telvavia.phone.advice.astrologerlist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_SearchAstro extends BaseActivityMain implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so repeated context-available callbacks inject only once.
     */
    private boolean injected = false;

    public Hilt_SearchAstro() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener fires during activity creation, so fields are injected before subclass code
        // in onCreate can read them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_SearchAstro.this.inject();
            }
        });
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInstance();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so that Hilt-aware ViewModels can be created for
        // this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SearchAstro_GeneratedInjector) generatedComponent()).injectSearchAstro((SearchAstro) this);
        }
    }

    public final ActivityComponentManager componentManagerInstance() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager is set, and the second check inside the lock stops two racing threads from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
