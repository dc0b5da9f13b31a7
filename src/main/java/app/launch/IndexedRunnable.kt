package app.launch

import app.socket.ConnectionManager

/**
 * Work handed to a thread of its own, chosen by index. 9: the connection manager's pooled HTTP
 * connections are evicted, on every client it holds, so later requests open fresh ones.
 */
internal class IndexedRunnable(private val target: Any?, private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            9 -> for (client in (target as ConnectionManager).clientMap.value.values) {
                client.connectionPool.evictAll()
            }
        }
    }
}
