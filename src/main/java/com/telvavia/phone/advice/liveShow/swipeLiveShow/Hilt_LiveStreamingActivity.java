package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_LiveStreamingActivity extends SwipeShowBaseActivity implements Mg.b_2 {

    private volatile Kg.b_2 activityComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_LiveStreamingActivity(){
        super();
        // Registered in the constructor so injection runs as soon as a context is available.
        _initHiltInternal();
    }

    private void _initHiltInternal(){
       addOnContextAvailableListener(new OnContextAvailableListener() {
           @Override
           public void onContextAvailable(Context context) {
               inject();
           }
       });
    }

    public Mg.b_2 componentManager() {
        return lazyComponentManager();
    }

    public Kg.b_2 createComponentManager() {
        return new Kg.b_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking. The volatile field keeps other threads from seeing a partly built
     * manager.
     */
    public final Kg.b_2 lazyComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return Jg.d_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject(){
        // Only the first call injects, and the cast needs this object to be a
        // LiveStreamingActivity.
        if (!injected) {
            injected = true;
            ((LiveStreamingActivity_GeneratedInjector)generatedComponent()).injectLiveStreamingActivity((LiveStreamingActivity)this);
        }
    }
}
