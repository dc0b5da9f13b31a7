package com.telvavia.phone.advice.newProfile.ui;

import Mg.b_2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_FollowedAstrologersActivity extends AppCompatActivity implements b_2 {
    private volatile Kg.b_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_FollowedAstrologersActivity() {
        _initHiltInternal();
    }

    public Hilt_FollowedAstrologersActivity(int i) {
        super(i);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection runs when the context becomes available during super.onCreate(), so subclass
        // fields are usable only after that call.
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

    /**
     * Called only from lazyComponentManager, under the lock, while the field is still null.
     */
    public Kg.b_2 createComponentManager() {
        return new Kg.b_2(this);
    }

    public final Kg.b_2 lazyComponentManager() {
        // Volatile field plus double-checked lock means createComponentManager runs at most once
        // per instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public b_2 componentManager() {
        return lazyComponentManager();
    }

    public void inject() {
        // The flag stops a repeated context callback from injecting the same instance twice.
        if (!this.injected) {
            this.injected = true;
            ((FollowedAstrologersActivity_GeneratedInjector) generatedComponent()).injectFollowedAstrologersActivity((FollowedAstrologersActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Jg.d_2.a(Hilt_FollowedAstrologersActivity.this, super.getDefaultViewModelProviderFactory());
    }

}
