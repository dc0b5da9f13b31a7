package ignoredviews

import android.app.Activity
import android.view.View

/**
 * Keeps views the host app marked private out of screenshots: hideIgnoredViews makes the views
 * with those ids invisible and returns each with the visibility it had, for restore.
 */
object IgnoredViewsMasker {
    @JvmStatic
    fun hideIgnoredViews(activity: Activity, ids: IntArray?): HashMap<View, Int> {
        val hidden = HashMap<View, Int>()
        if (ids == null) return hidden
        val root = activity.window?.decorView ?: return hidden
        for (id in ids) {
            val view = root.findViewById<View>(id) ?: continue
            hidden[view] = view.visibility
            view.visibility = View.INVISIBLE
        }
        return hidden
    }

    /** Gives each hidden view back the visibility it had. */
    @JvmStatic
    fun restore(hidden: Map<*, *>) {
        for ((view, visibility) in hidden) {
            if (view is View && visibility is Int) view.visibility = visibility
        }
    }
}
