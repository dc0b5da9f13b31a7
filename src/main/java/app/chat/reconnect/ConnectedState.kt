package app.chat.reconnect

import app.logging2.Logger2
import callback.EventCallback
import connection.state.ConnectionStateManager
import connection.state.LogoutReason

/**
 * The socket is open and signed in. A disconnect request logs out; a socket that closes or fails
 * on its own reconnects, as does a network loss.
 */
internal object ConnectedState : ConnectionEventListener {
    override fun onStateChanged(
        context: ConnectionStateManager,
        reason: LogoutReason,
        handler: EventCallback?
    ) {
        Logger2.v("[$name] disconnect(reason: $reason, handler: $handler)")
        context.changeState2(LogoutState(reason))
        context.postOnHandler(OnLogoutHandler2(handler))
    }

    override fun onSocketClosedUnexpectedly(context: ConnectionStateManager) {
        super.onSocketClosedUnexpectedly(context)
        context.changeState2(ReconnectingState(lazyCallNotAllowed = false, true, false))
    }

    override fun onNetworkLost(context: ConnectionStateManager) {
        super.onNetworkLost(context)
        context.changeState2(ReconnectingState(lazyCallNotAllowed = true, true, false))
    }
}
