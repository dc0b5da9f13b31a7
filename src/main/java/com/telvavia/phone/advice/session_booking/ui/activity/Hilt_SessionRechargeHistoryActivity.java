/*
 * Gives SessionRechargeHistoryActivity dependency injection through Hilt. Either constructor
 * registers a listener that calls inject once the activity's Context becomes available. inject
 * takes the activity component from a lazily built ActivityComponentManager, casts it to
 * SessionRechargeHistoryActivity_GeneratedInjector and fills the subclass's fields. The same
 * manager backs generatedComponent, and the default ViewModel factory is wrapped so ViewModels can
 * be injected too.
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

public abstract class Hilt_SessionRechargeHistoryActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Null until first requested; volatile so the double-checked creation below hands every thread
     * a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Turns inject into a one-shot call even if it is reached more than once.
     */
    private boolean injected = false;

    public Hilt_SessionRechargeHistoryActivity() {
        _initHiltInternal();
    }

    public Hilt_SessionRechargeHistoryActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SessionRechargeHistoryActivity.this.inject();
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
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Sets the flag before injecting, so a repeated call returns without touching the component.
     * The cast assumes this object is a SessionRechargeHistoryActivity.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SessionRechargeHistoryActivity_GeneratedInjector) generatedComponent()).injectSessionRechargeHistoryActivity((SessionRechargeHistoryActivity) this);
        }
    }

    public final ActivityComponentManager getOrCreateComponentManager() {
        // Suppose two threads both see null: they queue on the lock, the first creates the
        // manager, and the second finds it set and reuses it.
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
