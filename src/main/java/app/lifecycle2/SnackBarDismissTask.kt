/*
 * Receives each activity lifecycle step together with a TimeStamp of when it happened, plus
 * app-wide foreground and background changes. LifecycleCallback extends this contract with enable
 * and disable, so any implementer must handle every step declared here.
 */
package app.lifecycle2

import android.app.Activity
import android.os.Bundle
import app.timing.TimeStamp

/**
 * Told of each activity lifecycle step, stamped with when it happened, and of the app going to the
 * foreground or the background.
 */
interface SnackBarDismissTask {
    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?, timeStamp: TimeStamp, creatingTime: Long)

    fun onActivityStarted(activity: Activity, timeStamp: TimeStamp)

    fun onActivityResumed(activity: Activity, savedInstanceState: Bundle?, timeStamp: TimeStamp)

    /**
     * Carries no activity or time, since it reports the app as a whole rather than one screen.
     */
    fun onForeground()

    fun onActivityPaused(activity: Activity, timeStamp: TimeStamp)

    fun onBackground()

    fun onActivityStopped(activity: Activity, savedInstanceState: Bundle?, timeStamp: TimeStamp, creatingTime: Long)

    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle)

    fun onActivityPreDestroyed(activity: Activity, timeStamp: TimeStamp)

    /**
     * Among the destroy steps, only this one gets no time stamp.
     */
    fun onActivityDestroyed(activity: Activity)

    fun onActivityPostDestroyed(activity: Activity, timeStamp: TimeStamp)

    fun onActivityRestarted(activity: Activity, timeStamp: TimeStamp)

    fun onActivityWindowFocusChanged(activity: Activity, hasFocus: Boolean)

    fun onActivityPreSaveInstanceState(activity: Activity, timeStamp: TimeStamp, creatingTime: Long)

    fun onActivityPostSaveInstanceState(activity: Activity, timeStamp: TimeStamp)
}
