package ui

import android.app.Activity
import android.view.View

/** The root view of an activity's window, or null without an activity or window. */
object CursorUtils {
    @JvmStatic
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
