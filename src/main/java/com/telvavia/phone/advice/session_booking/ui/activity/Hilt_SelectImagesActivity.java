/*
 * Hilt base for SelectImagesActivity. The activity's dependencies are injected once, when the
 * activity first gets its context, through the component built by an ActivityComponentManager.
 * That manager is created lazily and shared by generatedComponent and componentManager, and the
 * default ViewModel factory is wrapped by Hilt's activity factory. inject casts this to
 * SelectImagesActivity, so the running object must be one or the cast fails.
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

public abstract class Hilt_SelectImagesActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Set before the injector runs, so a repeated inject on the same object returns at once
     * instead of injecting twice.
     */
    private boolean injected;

    public Hilt_SelectImagesActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener fires inside ComponentActivity.onCreate, so by the time a subclass's call
        // to super.onCreate returns, its fields are injected.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SelectImagesActivity.this.inject();
            }
        });
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SelectImagesActivity_GeneratedInjector) generatedComponent()).injectSelectImagesActivity((SelectImagesActivity) this);
    }

    // Lazily creates the component manager with double-checked locking
    public final ActivityComponentManager getComponentManager() {
        // The volatile field lets this unlocked first read see a fully built manager; the re-check
        // under the lock keeps two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public Hilt_SelectImagesActivity(int i7) {
        super(i7);
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }
}
