/*
 * A singleton state that only reacts by switching the ConnectionStateManager: a disconnect request
 * leads to LogoutState plus a posted logout handler, and a connect command restarts as
 * ConnectingState.
 */
package app.chat.reconnect

import app.logging2.Logger2
import callback.ConnectCallback
import callback.EventCallback
import connection.state.ConnectionStateManager
import connection.state.LogoutReason

internal object ConnectingState2 : ConnectionEventListener {
    override fun onConnectionAttempt(context: ConnectionStateManager) {
        super.onConnectionAttempt(context)
        // This state only calls tryDisconnect here; it schedules no new connection of its own.
        context.tryDisconnect()
    }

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
        // Passes true, as InternalDisconnectedState does, while InitializedState passes false.
        context.changeState2(ConnectingState(callback, true))
    }
}
