/*
 * Base class that wires Hilt dependency injection into FollowedAstrologersActivity. When the
 * activity's context becomes available, it builds the activity component manager on first use and
 * asks the generated component to inject the activity once. It also installs Hilt's view-model
 * factory as the default, so injected view models can be obtained through the normal provider.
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

public abstract class Hilt_FollowedAstrologersActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Marked volatile so a manager written by one thread under the lock is fully visible to a
     * thread that reads it without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so that a second context-available event or a manual call does not inject the
     * fields again.
     */
    private boolean injected = false;

    public Hilt_FollowedAstrologersActivity() {
        _initHiltInternal();
    }

    public Hilt_FollowedAstrologersActivity(int i) {
        super(i);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // ComponentActivity reports context availability during onCreate, so injected fields are
        // set before subclass code that runs after super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FollowedAstrologersActivity.this.inject();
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
     * Double-checked locking: the outer check skips the lock once a manager exists, and the inner
     * check stops two racing threads from each creating one.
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
            // Both casts assume the component implements the generated injector and that this
            // object is a FollowedAstrologersActivity; otherwise a ClassCastException is thrown.
            this.injected = true;
            ((FollowedAstrologersActivity_GeneratedInjector) generatedComponent()).injectFollowedAstrologersActivity((FollowedAstrologersActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's own factory so Hilt-annotated view models are built by Hilt while
        // others fall back to the original factory.
        return DefaultViewModelFactories.getActivityFactory(Hilt_FollowedAstrologersActivity.this, super.getDefaultViewModelProviderFactory());
    }

}
