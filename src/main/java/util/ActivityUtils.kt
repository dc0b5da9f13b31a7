package util

import android.app.Activity

/** How the performance monitor names an activity in its traces and log lines. */
object ActivityUtils {
    /** The activity's class name without its package. */
    @JvmStatic
    fun describe(activity: Activity): String = activity.javaClass.simpleName
}
