/*
 * ReconnectingState enters this state when moved to background, or when retries end without a
 * StopRetryMarker, keeping that failure as cause. A connection attempt or abort moves on to
 * ReconnectingState using the bypass flags when a ReconnectBypass is set and stays put otherwise.
 * Resume, an abandoned reconnect and allowed reconnection also enter ReconnectingState, a connect
 * command enters ConnectingState, and a disconnect enters LogoutState.
 */
package app.chat.reconnect

import app.logging2.Logger2
import callback.ConnectCallback
import callback.EventCallback
import com.sendbird.android.exception.SendbirdException
import connection.state.ConnectionStateManager
import connection.state.LogoutReason
import reconnect.ReconnectBypass

internal class InternalDisconnectedState(
    val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null
) : ConnectionEventListener {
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
        // Drops any leftover socket before a new attempt, which a bypass starts at once.
        context.tryDisconnect()
        // Reuses the abort path, so a bypass starts ReconnectingState right away; without one the
        // state is unchanged.
        onConnectionAborted(context)
    }

    override fun onReconnectionChanged(context: ConnectionStateManager, isReconnectionAllowed: Boolean) {
        super.onReconnectionChanged(context, isReconnectionAllowed)
        // Both the passed flag and the context's reconnectAllowed must be true; for example, true
        // with reconnectAllowed false leaves this state in place.
        if (isReconnectionAllowed && context.sendbirdContext.reconnectAllowed) {
            // lazyCallNotAllowed is true here, unlike onResume and onReconnectAbandoned, which
            // pass false.
            context.changeState2(ReconnectingState(lazyCallNotAllowed = true, true, false))
        }
    }

    override fun onResume(context: ConnectionStateManager) {
        super.onResume(context)
        context.changeState2(ReconnectingState(lazyCallNotAllowed = false, true, false))
    }

    override fun onCommandReceived(
        context: ConnectionStateManager,
        callback: ConnectCallback?
    ) {
        super.onCommandReceived(context, callback)
        context.changeState2(ConnectingState(callback, true))
    }

    override fun onConnectionAborted(context: ConnectionStateManager) {
        super.onConnectionAborted(context)
        // With no bypass an abort keeps this state, so only a resume, command, abandoned
        // reconnect, allowed reconnection or disconnect moves it on.
        if (reconnectBypass != null) {
            context.changeState2(
                ReconnectingState(
                    lazyCallNotAllowed = reconnectBypass.lazyCallNotAllowed,
                    reconnectBypass.shouldCallReconnectEvent,
                    reconnectBypass.fromPublic,
                )
            )
        }
    }

    override fun onReconnectAbandoned(context: ConnectionStateManager) {
        super.onReconnectAbandoned(context)
        context.changeState2(
            ReconnectingState(
                lazyCallNotAllowed = false,
                true,
                false,
            )
        )
    }

    override fun toString(): String =
        "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
}
