/*
 * Adds dependency injection to LiveStreamingActivity: the constructor registers a
 * context-available listener that injects the activity once, and the ActivityComponentManager
 * behind generatedComponent is built lazily under a lock. The default ViewModel factory is wrapped
 * so ViewModels can come from the activity's component.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LiveStreamingActivity extends SwipeShowBaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked lock in lazyComponentManager publishes a fully built manager
     * to other threads.
     */
    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_LiveStreamingActivity(){
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal(){
       // Injection waits for the context-available callback instead of running in the constructor,
       // before the activity has its context.
       addOnContextAvailableListener(new OnContextAvailableListener() {
           @Override
           public void onContextAvailable(Context context) {
               inject();
           }
       });
    }

    public GeneratedComponentManager<?> componentManager() {
        return lazyComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public final ActivityComponentManager lazyComponentManager() {
        // The outer check avoids locking once built; the inner one stops two racing threads from
        // each creating a manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject(){
        // Set before the injector call, so only the first context-available event injects.
        if (!injected) {
            injected = true;
            ((LiveStreamingActivity_GeneratedInjector)generatedComponent()).injectLiveStreamingActivity((LiveStreamingActivity)this);
        }
    }
}
