/*
 * A logged-out state keyed by its LogoutReason, and as a data class it compares equal by that
 * reason. Once the abort is reported it broadcasts a ConnectionStateTask and returns to
 * InitializedState, while further disconnect requests only post their handler.
 */
package app.chat.reconnect

import app.logging2.Logger2
import callback.EventCallback
import connection.state.ConnectionStateManager
import connection.state.ConnectionStateTask
import connection.state.LogoutReason

internal data class LogoutState(val reason: LogoutReason) : ConnectionEventListener {
    override fun onConnectionAborted(context: ConnectionStateManager) {
        super.onConnectionAborted(context)
        context.broadcaster.broadcast(ConnectionStateTask(context, 1))
        context.changeState2(InitializedState)
    }

    override fun onConnectionAttempt(context: ConnectionStateManager) {
        super.onConnectionAttempt(context)
        context.tryDisconnect()
    }

    override fun onStateChanged(
        context: ConnectionStateManager,
        reason: LogoutReason,
        handler: EventCallback?
    ) {
        Logger2.v("[$name] disconnect(reason: $reason, handler: $handler)")
        // The new reason is only logged; this state keeps the reason it was built with.
        context.postOnHandler(OnLogoutHandler2(handler))
    }
}
