/*
 * Supplies Hilt injection for SessionRescheduledActivity. The listener added in _initHiltInternal
 * fires once a Context exists and calls inject. inject resolves the activity component through
 * getOrCreateComponentManager, casts it to SessionRescheduledActivity_GeneratedInjector and
 * injects the subclass. Component lookup and the ViewModel factory both go through that one lazily
 * created manager.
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

public abstract class Hilt_SessionRescheduledActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    /**
     * A private monitor for the manager's creation, so no outside code can hold this lock.
     */
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_SessionRescheduledActivity() {
        _initHiltInternal();
    }

    public Hilt_SessionRescheduledActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection is tied to context availability, not to a later call, so the subclass fields
        // are filled in as part of the activity's creation.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SessionRescheduledActivity.this.inject();
            }
        });
    }

    public GeneratedComponentManager<?> componentManager() {
        return getOrCreateComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory instead of replacing it, so ViewModels that Hilt does not
        // know still come from the default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Reads and sets the flag without synchronization and relies on being called on one thread.
     * The cast to SessionRescheduledActivity fails for any other subclass.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SessionRescheduledActivity_GeneratedInjector) generatedComponent()).injectSessionRescheduledActivity((SessionRescheduledActivity) this);
        }
    }

    public final ActivityComponentManager getOrCreateComponentManager() {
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
