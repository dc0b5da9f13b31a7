package com.telvavia.phone.advice.productSelling.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;

/**
 * Injecting base for RemedyDetailsActivity. The cast in inject() requires this to be that class.
 */
public abstract class Hilt_RemedyDetailsActivity extends BaseActivityMain implements Mg.b_2 {
    private volatile Kg.b_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Injection runs from the context-available callback early in onCreate, so fields are ready
     * before the subclass's own onCreate code.
     */
    public Hilt_RemedyDetailsActivity() {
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Called at most once, inside the locked branch of getComponentManager.
     */
    public Kg.b_2 createComponentManager() {
        return new Kg.b_2(this);
    }

    /**
     * Double-checked lazy init. volatile is what makes the unlocked read correct, and the lock
     * limits creation to one manager per activity.
     */
    public final Kg.b_2 getComponentManager() {
        if (componentManager == null) {
        synchronized (componentManagerLock) {
            if (componentManager == null) {
                componentManager = createComponentManager();
            }
        }
    }
    return componentManager;
    }

    public Mg.b_2 componentManager() {
        return getComponentManager();
    }

    public void inject() {
        // Repeat invocations return without injecting again.
        if (!injected) {
            injected = true;
            ((RemedyDetailsActivity_GeneratedInjector) generatedComponent()).injectRemedyDetailsActivity(((RemedyDetailsActivity) this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Jg.d_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
