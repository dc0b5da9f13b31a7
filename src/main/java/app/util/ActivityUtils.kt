package app.util

import app.mirazo.Displayable
import app.mirazo.ScreenNode
import app.sync.SyncManager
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

    // downloaded files' expiry
    /** How long a downloaded file is kept before it is fetched again. */
    const val DOWNLOAD_TTL_MILLIS = 14L * 24 * 60 * 60 * 1000

    /** Stores the expiry of the download named by the pair's first (its url) in both stores. */
    @JvmStatic
    internal fun storePair(pair: Pair<Any, Any?>, stores: Pair<SyncManager.Holder, SyncManager.Holder>) {
        val url = pair.first as String
        val expiry = System.currentTimeMillis() + DOWNLOAD_TTL_MILLIS
        stores.first.store.putLong(url, expiry)
        stores.second.store.putLong(url, expiry)
    }
}
