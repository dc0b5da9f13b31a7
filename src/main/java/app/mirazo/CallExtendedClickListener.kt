package app.mirazo

import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The click targets (clickable views) of each tracked fragment, by fragment class name. */
class CallExtendedClickListener {

    val targets: MutableMap<String, List<WeakReference<View>>> = ConcurrentHashMap()

    fun register(name: String, views: List<View>) {
        targets[name] = views.map { WeakReference(it) }
    }

    fun unregister(name: String) {
        targets.remove(name)
    }

    companion object {
        /** The clickable views of the tree under root, root first. */
        @JvmStatic
        fun findTargets(root: View): List<View> {
            val found = ArrayList<View>()
            val pending = ArrayDeque<View>().apply { add(root) }
            while (pending.isNotEmpty()) {
                val view = pending.removeFirst()
                if (view.isClickable) found.add(view)
                if (view is ViewGroup) {
                    for (i in 0 until view.childCount) pending.add(view.getChildAt(i))
                }
            }
            return found
        }
    }
}
