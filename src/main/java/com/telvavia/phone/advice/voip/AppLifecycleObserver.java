/*
 * Lifecycle observer that sets a foreground flag on ON_START and clears it on ON_STOP;
 * isAppInForeground reads the flag back.
 */
package com.telvavia.phone.advice.voip;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class AppLifecycleObserver implements LifecycleObserver {

    // Track if the app is in the foreground
    private boolean isInForeground = false;

    /**
     * Returns false until the first ON_START arrives, because the flag starts false.
     */
    public boolean isAppInForeground() {
        return isInForeground;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        isInForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
        isInForeground = true;
    }
}
