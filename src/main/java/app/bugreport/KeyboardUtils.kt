package app.bugreport

import android.app.Activity
import android.view.View

/** The activity's content view (where the keyboard's effect on the visible frame is measured). */
object KeyboardUtils {
    @JvmStatic
    fun getContentView(activity: Activity): View? = activity.findViewById(android.R.id.content)
}
