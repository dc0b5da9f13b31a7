package codeless

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Walks a view tree: every view below a root (root first, depth first) and the text a view shows. */
object ViewHierarchy {

    @JvmStatic
    fun getAllViews(root: View): List<View> {
        val views = ArrayList<View>()
        val pending = ArrayDeque<View>()
        pending.add(root)
        while (pending.isNotEmpty()) {
            val view = pending.removeFirst()
            views.add(view)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) pending.add(view.getChildAt(i))
            }
        }
        return views
    }

    /** The text of a TextView (buttons and edit fields included), empty for any other view. */
    @JvmStatic
    fun getText(view: View): String = (view as? TextView)?.text?.toString() ?: ""
}
