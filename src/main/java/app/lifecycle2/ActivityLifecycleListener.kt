package app.lifecycle2

import android.app.Activity
import android.os.Bundle
import app.timing.TimeStamp

/**
 * The app's and its activities' lifecycle, each step stamped with when it happened; created,
 * started and pre-draw also carry the hash of the activity's class content.
 */
interface ActivityLifecycleListener {
    fun onAppStarted()

    fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?, timeStamp: TimeStamp)

    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?, timeStamp: TimeStamp, classContentHash: Long)

    fun onActivityStarted(activity: Activity, savedInstanceState: Bundle?, timeStamp: TimeStamp, classContentHash: Long)

    fun onActivityPostStarted(activity: Activity, timeStamp: TimeStamp)

    fun onActivityResumed(activity: Activity, timeStamp: TimeStamp)

    fun onActivityPostResumed(activity: Activity, timeStamp: TimeStamp)

    fun onActivityPreDraw(activity: Activity, timeStamp: TimeStamp, classContentHash: Long)

    fun onActivityDrawn(activity: Activity, timeStamp: TimeStamp)

    fun onActivityWindowFocusChanged(activity: Activity, hasFocus: Boolean)

    fun onActivityPaused(activity: Activity, timeStamp: TimeStamp)

    fun onActivityStopped(activity: Activity, timeStamp: TimeStamp)

    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?)

    fun onActivityDestroyed(activity: Activity)

    fun onAppStopped()
}
