package system

import android.app.ActivityManager
import android.content.Context

/** The system services the SDK reads. */
object SystemServices {
    /** The activity manager, or null when the system does not hand one out. */
    @JvmStatic
    fun activityManager(context: Context): ActivityManager? =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
}
