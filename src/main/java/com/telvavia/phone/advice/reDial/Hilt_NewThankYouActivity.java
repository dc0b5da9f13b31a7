/*
 * Injects dependencies into the thank-you activity once it has a context. The constructor
 * registers a listener that calls inject() when the context becomes available. inject() casts the
 * component to NewThankYouActivity_GeneratedInjector and passes this activity to it. The component
 * manager is built lazily and shared through componentManager(). The default view-model factory is
 * wrapped so view models are resolved against the same activity.
 */
package com.telvavia.phone.advice.reDial;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_NewThankYouActivity extends BaseActivtiyPusher implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_NewThankYouActivity() {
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

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on componentManagerLock; the volatile field lets a thread that
        // skips the lock see a fully built manager, so only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag limits injection to one run, even if the context listener fires again or
        // inject() is also called directly.
        if (!injected) {
            injected = true;
            ((NewThankYouActivity_GeneratedInjector) this.generatedComponent()).injectNewThankYouActivity((NewThankYouActivity) this);
        }
    }
}
