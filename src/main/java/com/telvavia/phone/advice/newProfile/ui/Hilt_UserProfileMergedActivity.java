/*
 * Hilt base class for UserProfileMergedActivity, built on BaseActivtiyPusher rather than directly
 * on AppCompatActivity. The only constructor registers a context-available listener that triggers
 * a single injection through a lazily created activity component. Default view-model creation goes
 * through Hilt's factory, which wraps the one the superclass supplies.
 */
package com.telvavia.phone.advice.newProfile.ui;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_UserProfileMergedActivity extends BaseActivtiyPusher implements GeneratedComponentManagerHolder {
    /**
     * Read outside the lock in lazyComponentManager, which is why it must be volatile.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops the injector running more than once even if the context-available callback fires
     * again.
     */
    private boolean injected = false;

    public Hilt_UserProfileMergedActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for context availability, because the activity component needs an
        // attached activity.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UserProfileMergedActivity.this.inject();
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
     * The first check lets later calls return at once; the second, under the lock, makes sure only
     * one manager is ever assigned.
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
            // The casts fail if the generated component lacks this injector or the runtime class
            // is not UserProfileMergedActivity.
            this.injected = true;
            ((UserProfileMergedActivity_GeneratedInjector) generatedComponent()).injectUserProfileMergedActivity((UserProfileMergedActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(Hilt_UserProfileMergedActivity.this, super.getDefaultViewModelProviderFactory());
    }

}
