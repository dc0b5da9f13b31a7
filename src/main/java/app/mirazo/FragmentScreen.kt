package app.mirazo

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

/**
 * A tracked fragment below [parent]: the fragments attached below it ([children], tracked on its
 * child [fragmentManager] by [fragmentTracker]), the views found in it, and how long it has been
 * shown (from activate to deactivate, added up).
 */
class FragmentScreen(
    val info: ScreenInfo,
    val isDialog: Boolean,
    val parent: ScreenNode,
    var fragmentRef: WeakReference<Fragment>?,
    val fragmentManager: FragmentManager?,
    val children: ScreenTree = ScreenNodeMap(),
) : ScreenNode, ScreenTree by children {
    override val id: Int get() = info.id

    val fragmentTracker: FragmentLifecycleTracker? = FragmentLifecycleTracker(this)

    val cachedViews: MutableMap<Int, WeakReference<View>> = mutableMapOf()

    private var activeSince = -1L
    private var shownBefore = 0L

    override val isVisible: Boolean
        get() = activeSince >= 0 && fragmentRef?.get()?.isVisible != false

    fun activate() {
        if (activeSince < 0) activeSince = SystemClock.elapsedRealtime()
    }

    fun deactivate() {
        if (activeSince >= 0) {
            shownBefore += SystemClock.elapsedRealtime() - activeSince
            activeSince = -1L
        }
    }

    override fun visibleDuration(): Long =
        shownBefore + if (activeSince >= 0) SystemClock.elapsedRealtime() - activeSince else 0L
}
