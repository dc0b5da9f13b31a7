package app.callbacks

import android.app.Activity

/** The key a screen's loading trace is kept under: the activity's class and instance. */
object ActivityUtils {
    @JvmStatic
    fun screenKey(activity: Activity?): String? =
        if (activity == null) null else activity.javaClass.name + "@" + System.identityHashCode(activity)

    /** The activity's simple class name ("" without an activity). */
    @JvmStatic
    fun getActivityName(activity: Activity?): String = activity?.javaClass?.simpleName ?: ""
}
