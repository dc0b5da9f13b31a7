package codeless

import android.app.Activity
import java.lang.ref.WeakReference

/** Collects the texts shown on an activity's screen; the activity is held weakly. */
class ViewTextCollector(activity: Activity?) {
    val activityReference: WeakReference<Activity?> = WeakReference(activity)
}
