package connection.state

import app.request.ConnectionState2
import com.sendbird.android.exception.SendbirdException
import connect.MessageListener

/**
 * Hands the web socket's close and failure to the connection's current state, one at a time
 * on the connection's own thread. A close or failure the connection asked for itself is not
 * passed on. Messages are not handled here: the command router reads them.
 */
internal class WebSocketStateListener(private val manager: ConnectionStateManager) : MessageListener {
    // An open socket changes no state: the states wait for the login reply (LOGI) or the state timer.
    override fun onConnectionStarted(networkType: String?, connectionState: ConnectionState2?) {}

    override fun onMessage(peerId: String?, messageText: String) {}

    override fun onDisconnected(networkType: String?, changed: Boolean, e: SendbirdException?) {
        if (!changed) return
        manager.connectExecutor.execute { manager.state.get().onDisconnected(manager) }
    }

    override fun onConnectionFailed(
        networkType: String?,
        requesting: Boolean,
        connectionState: ConnectionState2?,
        e: SendbirdException,
    ) {
        if (!requesting) return
        manager.connectExecutor.execute { manager.state.get().onConnectionFailed(manager, connectionState, e) }
    }
}
