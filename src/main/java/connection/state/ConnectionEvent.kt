package connection.state

import app.ui.callbacks.ActionDispatcher

/**
 * An event of the chat connection's life (a start, the socket opening, ...). The companion's
 * notices are what the connection states broadcast to the registered connection handlers.
 */
interface ConnectionEvent {

    /** Tells one registered handler of a connection change; other receivers are skipped. */
    class Notice(private val name: String, private val tell: (ActionDispatcher) -> Unit) : (Any?) -> Unit {
        override fun invoke(receiver: Any?) {
            if (receiver is ActionDispatcher) tell(receiver)
        }

        override fun toString(): String = "ConnectionEvent.$name"
    }

    companion object {
        /** A session expired during a connect; handlers have nothing to do yet. */
        @JvmField
        val CLEANUP = Notice("CLEANUP") {}

        @JvmField
        val RECONNECT = Notice("RECONNECT") { it.onReconnected() }

        @JvmField
        val DISCONNECT = Notice("DISCONNECT") { it.onDisconnected(null) }

        @JvmField
        val CONNECTION_FAILED = Notice("CONNECTION_FAILED") { it.onConnectionLost() }

        @JvmField
        val RECONNECTION_STARTED = Notice("RECONNECTION_STARTED") {}

        @JvmField
        val LOGIN_COMMAND = Notice("LOGIN_COMMAND") { it.onConnected(null) }
    }
}
