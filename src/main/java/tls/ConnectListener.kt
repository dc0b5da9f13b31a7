package tls

/**
 * Told when a connection attempt ends: the error, or null and the connected socket.
 */
interface ConnectListener {
    fun onConnected(error: Exception?, socket: Any?)
}
