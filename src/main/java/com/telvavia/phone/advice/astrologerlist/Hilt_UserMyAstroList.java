/*
 * Provides Hilt injection for the UserMyAstroList activity. A context-available listener
 * registered in the constructor makes inject run during activity creation. inject resolves the
 * generated component through a single activity component manager, created on first use, and casts
 * it to the UserMyAstroList injector. generatedComponent and the default ViewModel factory both go
 * through that same manager.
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

abstract class Hilt_UserMyAstroList extends BaseActivityMain implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so this activity is injected at most once, even if the listener fires again.
     */
    private boolean injected = false;

    public Hilt_UserMyAstroList() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so it is in place before the context is attached; inject
        // then runs during creation.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_UserMyAstroList.this.inject();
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
        // Lets Hilt supply ViewModels, with the framework's own factory passed in as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((UserMyAstroList_GeneratedInjector) generatedComponent()).injectUserMyAstroList((UserMyAstroList) this);
        }
    }

    public final ActivityComponentManager componentManagerInstance() {
        // The first null check avoids locking on every call. The second check, made under the
        // lock, ensures only one manager is ever created when threads race.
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
