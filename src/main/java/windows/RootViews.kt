package windows

import android.app.Activity
import android.view.View
import android.view.WindowManager

/**
 * The root views of every window the process has attached (dialogs, popups, the activities'
 * decor views), read from the framework's window list. When the list can't be read, only the
 * activity's own window is returned.
 */
object RootViews {
    @JvmStatic
    fun findWindows(activity: Activity, targets: Any?): List<ViewDrawer> {
        val windows = ArrayList<ViewDrawer>()
        try {
            val globalClass = Class.forName("android.view.WindowManagerGlobal")
            val global = globalClass.getMethod("getInstance").invoke(null)
            val viewsField = globalClass.getDeclaredField("mViews").apply { isAccessible = true }
            val paramsField = globalClass.getDeclaredField("mParams").apply { isAccessible = true }
            val views = (viewsField.get(global) as List<*>).toList()
            val params = (paramsField.get(global) as List<*>).toList()
            for (i in views.indices) {
                val view = views[i] as View? ?: continue
                val layoutParams = params.getOrNull(i) as WindowManager.LayoutParams? ?: continue
                windows.add(ViewDrawer(view, layoutParams))
            }
        } catch (e: Exception) {
            val decor = activity.window?.peekDecorView()
            if (decor != null) windows.add(ViewDrawer(decor, activity.window.attributes))
        }
        return windows
    }
}
