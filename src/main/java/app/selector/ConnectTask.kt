package app.selector

import app.callback.ConnectionHandler
import callorigin.CallOrigin
import java.nio.channels.SocketChannel

/**
 * A non-blocking socket connect in progress on an I/O loop: the channel being connected (attached
 * to its selection key) and who to tell when it ends. It completes once, with the socket or the
 * error, and can be cancelled before.
 */
class ConnectTask : future.ResultListener<Any?>() {
    @JvmField
    var connectionHandler: ConnectionHandler? = null

    @JvmField
    var socketChannel: SocketChannel? = null

    /** Completing also tells the handler, once. */
    override fun setComplete(error: Exception?, value: Any?, origin: CallOrigin?): Boolean {
        if (!super.setComplete(error, value, origin)) return false
        connectionHandler?.onConnect(error, value)
        return true
    }
}
