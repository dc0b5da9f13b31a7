package app.chat.reconnect

import app.logging2.Logger2
import callback.ConnectCallback
import callback.EventCallback
import connection.state.ConnectionStateManager
import connection.state.LogoutReason

/**
 * Disconnected while the cached user stays: a connect attempt failed but the session was kept
 * (the app may go on from the cache). Nothing reconnects by itself; a connect call starts again,
 * and a disconnect logs out.
 */
internal object ExternalDisconnectedState : ConnectionEventListener {
    override fun onStateChanged(
        context: ConnectionStateManager,
        reason: LogoutReason,
        handler: EventCallback?
    ) {
        Logger2.v("[$name] disconnect(reason: $reason, handler: $handler)")
        context.changeState2(LogoutState(reason))
        context.postOnHandler(OnLogoutHandler2(handler))
    }

    override fun onCommandReceived(
        context: ConnectionStateManager,
        callback: ConnectCallback?
    ) {
        super.onCommandReceived(context, callback)
        context.changeState2(ConnectingState(callback, true))
    }

    override fun toString(): String = "ExternalDisconnectedState"
}
