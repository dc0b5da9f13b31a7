/*
 * Puts a CallbackWrapper in front of an activity's window callback, at most once per activity
 * hashCode. A missing window or callback, a callback that is already a CallbackWrapper, or an
 * already recorded hashCode leaves it untouched.
 */
package app.mirazo

import android.app.Activity
import android.view.Window

object WindowCallbackWrapper {
    @JvmField
    val wrappedActivities: ArrayList<Int> = ArrayList()

    @JvmStatic
    fun wrapWindowCallback(activity: Activity) {
        activity.window?.apply {
            val original: Window.Callback = callback?.takeUnless { it is CallbackWrapper } ?: return
            if (activity.hashCode() in wrappedActivities) return
            activity.window?.apply {
                callback = CallbackWrapper().apply {
                    wrapped = original
                }
            }
            wrappedActivities.add(activity.hashCode())
        }
    }
}
