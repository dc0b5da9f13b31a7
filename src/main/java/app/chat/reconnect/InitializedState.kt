/*
 * An idle singleton state: a connect command moves the manager to ConnectingState with false as
 * the second flag, while a disconnect request changes no state and only posts the logout handler.
 */
package app.chat.reconnect

import app.logging2.Logger2
import callback.ConnectCallback
import callback.EventCallback
import connection.state.ConnectionStateManager
import connection.state.LogoutReason

internal object InitializedState : ConnectionEventListener {
    override fun toString(): String = "InitializedState"

    override fun onStateChanged(
        context: ConnectionStateManager,
        reason: LogoutReason,
        handler: EventCallback?
    ) {
        Logger2.v("[$name] disconnect(handler: $handler)")
        // The reason goes unused: no LogoutState is entered, yet the caller's handler is still
        // posted.
        context.postOnHandler(OnLogoutHandler2(handler))
    }

    override fun onCommandReceived(
        context: ConnectionStateManager,
        callback: ConnectCallback?,
    ) {
        super.onCommandReceived(context, callback)
        context.changeState2(ConnectingState(callback, false))
    }
}
