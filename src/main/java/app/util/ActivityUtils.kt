package app.util

import app.mirazo.Displayable
import app.mirazo.ScreenNode
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Screen events of the screen tree (1 attached, 2 view created, 4 started, 8 resumed, 16 paused,
 * 32 stopped, 64 detached), handed to the listeners registered for them.
 */
object ActivityUtils {

    fun interface ScreenEventListener {
        fun onScreenEvent(event: Int, screen: Displayable, parent: ScreenNode)
    }

    @JvmField
    val listeners: MutableList<ScreenEventListener> = CopyOnWriteArrayList()

    @JvmStatic
    fun sendCoreData(event: Int, screen: Displayable, parent: ScreenNode) {
        listeners.forEach { it.onScreenEvent(event, screen, parent) }
    }
}
