package app.chat.reconnect

import app.logging2.Logger2
import callback.ConnectCallback
import callback.EventCallback
import connection.state.ConnectionStateManager
import connection.state.LogoutReason

/**
 * Disconnected because the app asked for it (or a connect failed for good): nothing reconnects on
 * its own; a connect request or a resume starts again.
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

    override fun onConnectionAttempt(context: ConnectionStateManager) {
        super.onConnectionAttempt(context)
        context.tryDisconnect()
    }

    override fun onCommandReceived(context: ConnectionStateManager, callback: ConnectCallback?) {
        super.onCommandReceived(context, callback)
        context.changeState2(ConnectingState(callback, true))
    }

    override fun onResume(context: ConnectionStateManager) {
        super.onResume(context)
        context.changeState2(ReconnectingState(lazyCallNotAllowed = false, true, false))
    }
}
