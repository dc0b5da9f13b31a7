package com.telvavia.phone.advice.astrologerlist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;

/**
 * Base for UserMyAstroList. Injection is hooked to the context-available callback, so fields are
 * filled in during onCreate, before the subclass uses them.
 */
abstract class Hilt_UserMyAstroList extends BaseActivityMain implements Mg.b_2 {
    private volatile Kg.b_2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures the injector runs at most once for this instance.
     */
    private boolean injected = false;

    public Hilt_UserMyAstroList() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_UserMyAstroList.this.inject();
            }
        });
    }

    public Mg.b_2 componentManager() {
        return componentManagerInstance();
    }

    public Kg.b_2 createComponentManager() {
        return new Kg.b_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Jg.d_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Precondition: this instance is a UserMyAstroList and the component implements
     * UserMyAstroList_GeneratedInjector, or the casts throw ClassCastException.
     */
    public void inject() {
        if (!this.injected) {
            // Flag flips before the call, so a nested inject() returns without injecting again.
            this.injected = true;
            ((UserMyAstroList_GeneratedInjector) generatedComponent()).injectUserMyAstroList((UserMyAstroList) this);
        }
    }

    /**
     * Lazy, thread-safe creation. The volatile read skips the lock once the manager exists, and
     * the second null check stops two threads each creating one.
     */
    public final Kg.b_2 componentManagerInstance() {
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
