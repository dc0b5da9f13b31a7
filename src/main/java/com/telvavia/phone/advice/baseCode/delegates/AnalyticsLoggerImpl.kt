package com.telvavia.phone.advice.baseCode.delegates

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

//default implementation: follows the owner's lifecycle and logs when its screen is shown and left
class AnalyticsLoggerImpl : AnalyticsLogger, LifecycleEventObserver {

    /**
     * Observes the owner until it is destroyed; registering the same owner again has no effect.
     */
    override fun registerLifeCycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> Log.d(TAG, "screen shown: ${source.javaClass.simpleName}")
            Lifecycle.Event.ON_PAUSE -> Log.d(TAG, "screen left: ${source.javaClass.simpleName}")
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> {}
        }
    }

    private companion object {
        const val TAG = "AnalyticsLogger"
    }
}
