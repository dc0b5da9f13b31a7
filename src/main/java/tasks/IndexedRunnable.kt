package tasks

import app.request.ConnectionState2
import connect.WebSocketClient

/**
 * A socket client notification picked by kind: 20 tells the listeners that the socket id opened
 * (with its DNS outcome).
 */
class IndexedRunnable(
    private val target: Any?,
    private val id: String?,
    private val extra: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            20 -> (target as WebSocketClient).broadcaster.broadcast {
                it.onConnectionStarted(id, extra as ConnectionState2?)
            }
            else -> throw IllegalArgumentException("Unknown task kind $kind")
        }
    }
}
