package callbacks

import android.app.Activity
import android.os.Bundle
import app.timing.TimeStamp

/**
 * An activity's lifecycle as the performance monitor reports it to its trace handlers, each step
 * with the time it happened (creation and stop also with a plain time in microseconds).
 */
interface ActivityCallbacks {
    fun onActivityPreCreated(activity: Activity, ubPrivate: Bundle?, time: TimeStamp, t: Long)

    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?, time: TimeStamp, t: Long)

    fun onActivityPreStarted(activity: Activity, time: TimeStamp)

    fun onActivityStarted(activity: Activity, ubPrivate: Bundle?, time: TimeStamp)

    fun onActivityPreResumed(activity: Activity, time: TimeStamp)

    fun onActivityResumed(activity: Activity, time: TimeStamp)

    fun onActivityPostResumed(activity: Activity, time: TimeStamp)

    fun onActivityPaused(activity: Activity, time: TimeStamp)

    fun onActivityWindowFocusChanged(activity: Activity, isFocused: Boolean)

    fun onActivityStopped(activity: Activity, time: TimeStamp, t: Long)

    fun onActivityPreDestroyed(activity: Activity, time: TimeStamp)

    fun onActivityDestroyed(activity: Activity)

    fun onActivitySaveInstanceState(activity: Activity, privateBundle: Bundle?)
}
