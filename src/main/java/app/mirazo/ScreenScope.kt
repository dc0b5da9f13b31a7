package app.mirazo

import android.os.SystemClock
import androidx.fragment.app.FragmentManager

/**
 * A tracked activity: the fragments attached below it ([children], tracked on its
 * [fragmentManager] by [fragmentTracker]) and how long it has been shown (from activate to
 * deactivate, added up).
 */
class ScreenScope(
    val info: ScreenInfo,
    val fragmentManager: FragmentManager?,
    val children: ScreenTree = ScreenNodeMap(),
) : ScreenNode, ScreenTree by children {
    override val id: Int get() = info.id

    val fragmentTracker: FragmentLifecycleTracker? = FragmentLifecycleTracker(this)

    private var activeSince = -1L
    private var shownBefore = 0L

    override val isVisible: Boolean
        get() = activeSince >= 0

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
