/*
 * Drives automatic reconnection: each attempt is scheduled on a java.util.Timer with a delay taken
 * from the session's reconnectConfig. Every failure path funnels into handleConnectionFailed,
 * which counts retries and either schedules the next one or leaves for LogoutState or
 * InternalDisconnectedState. Connect callbacks arriving meanwhile are collected and passed to
 * flushPendingCommands on login success, logout, backgrounding or final failure. onLeave cancels
 * the timer and state timer, so nothing this state scheduled fires after it is left.
 */
package app.chat.reconnect

import com.sendbird.android.exception.SendbirdConnectionCanceledException
import com.sendbird.android.exception.SendbirdConnectionClosedAfterDnsException
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdSessionRevokedException
import app.anr.threads.Analytics
import app.capture.CaptureUtils
import app.chat.command.LoginBaseCommand
import app.chat.command.LoginErrorCommand
import app.chat.command.LoginSessionCommand
import app.logging2.LogTag
import app.logging2.Logger2
import app.request.ConnectionState2
import callback.ConnectCallback
import callback.EventCallback
import connection.state.ConnectionEvent
import connection.state.ConnectionStateManager
import connection.state.ConnectionStatus
import connection.state.LogoutReason
import errors.ErrorLogger
import errors.isReconnectable
import pending.flushPendingCommands
import java.util.Timer

internal class ReconnectingState(
    val lazyCallNotAllowed: Boolean,
    val callReconnectionStated: Boolean,
    val autoReconnect: Boolean,
) : ConnectionEventListener {
    /**
     * Holds only the latest scheduled task, since tryReconnect cancels the previous one first.
     */
    private var reconnectTimer: Timer? = null
    /**
     * Entries may be null and are kept in arrival order until flushed.
     */
    private val receivedCommands = ArrayList<ConnectCallback?>()
    /**
     * Failures since the last reset; resume, reset, command arrival and reconnection changes set
     * it back to 0.
     */
    private var retryCount = 0

    private fun notifyPendingCommands(
        context: ConnectionStateManager,
        error: SendbirdException?,
        stopReconnect: Boolean,
    ) {
        // The current user goes out only when connecting is still allowed, the error is not
        // reconnectable and retries did not end by a StopRetryMarker; a session revoke, for
        // example, passes stopReconnect true and so hands out null.
        if (context.sendbirdContext.connectionAllowed.get() && !isReconnectable(
                error
            ) && !stopReconnect
        ) {
            flushPendingCommands(
                receivedCommands, context, context.sendbirdContext.currentUser, error
            )
        } else {
            flushPendingCommands(receivedCommands, context, null, error)
        }
    }

    fun handleConnectionFailed(
        context: ConnectionStateManager,
        e: SendbirdException?,
        stopRetry: ErrorLogger?,
    ) {
        Logger2.i("onConnectionFailed(stopRetry: $stopRetry")
        e?.let { context.connectionStats.recordError(it) }

        // The failed socket and the state timer are stopped before the next step is chosen.
        context.tryDisconnect()
        context.stopStateTimer2()

        val reconnectConfig = context.currentUserManager.sessionInfo.reconnectConfig
        // A value of -1 means unlimited; with maxRetries 3 the first two failures retry, and the
        // third makes retryCount 3 and stops.
        val maxRetries = if (reconnectConfig.maxRetries == -1) Int.MAX_VALUE else reconnectConfig.maxRetries
        // Incremented before the check and before tryReconnect, so the retry after the first
        // failure already uses retryCount 1 rather than the zero-delay case.
        ++retryCount

        // Any non-null stopRetry ends retrying at once, whatever the count.
        val stopReconnect: Boolean = retryCount >= maxRetries || stopRetry != null
        if (stopReconnect) {
            val isStopRetryMarker = stopRetry is StopRetryMarker
            // A StopRetryMarker logs out with its reason; any other stop keeps the cause in
            // InternalDisconnectedState.
            context.changeState2(
                if (stopRetry is StopRetryMarker) LogoutState(stopRetry.reason) else InternalDisconnectedState(cause = e)
            )
            context.broadcaster.broadcast(ConnectionEvent.CONNECTION_FAILED)
            notifyPendingCommands(context, e, isStopRetryMarker)
        } else {
            tryReconnect(context, false)
        }
    }

    private fun tryReconnect(context: ConnectionStateManager, fromCommand: Boolean) {
        // For example, with baseDelay 2, delayStep 3 and maxDelay 10: retryCount 0 gives 0 ms, 1
        // gives min(10, 5) = 5000 ms, and 3 gives min(10, 11) = 10000 ms. The result is scaled by
        // 1000 because Timer.schedule takes milliseconds.
        val control = context.currentUserManager.sessionInfo.reconnectConfig
        // the first attempt has no delay, later ones grow linearly up to maxDelay
        val delay = Math.min(
            if (retryCount == 0) 0f else control.maxDelay,
            control.baseDelay + retryCount * control.delayStep
        ) * 1000

        Logger2.d("tryReconnect delay: $delay")

        reconnectTimer?.cancel()
        reconnectTimer = Timer().also {
            it.schedule(ReconnectTask(delay, fromCommand, context, this), delay.toLong())
        }
    }

    override fun onConnectionStarted(context: ConnectionStateManager) {
        // Handled as an ordinary failure with no stop marker, so it uses up one retry.
        super.onConnectionStarted(context)
        // Connection attempt took too long, not waiting for response
        handleConnectionFailed(
            context,
            SendbirdException(
                "WebSocket Connection failure [TIMEOUT]",
                800190
            ),
            null
        )
    }

    override fun onEnterBackground(context: ConnectionStateManager) {
        super.onEnterBackground(context)
        val appInfo = context.connectionStats
        synchronized(appInfo) {
            appInfo.status = ConnectionStatus.IDLE
        }
        // No bypass or cause is given, so the new state waits for a resume, a command or allowed
        // reconnection before reconnecting.
        context.changeState2(InternalDisconnectedState())
        flushPendingCommands(
            receivedCommands, context, null, SendbirdConnectionCanceledException("Moved to background when in ReconnectingState.")
        )
    }

    override fun onConnectionAttempt(context: ConnectionStateManager) {
        super.onConnectionAttempt(context)
        if (callReconnectionStated) {
            context.broadcaster.broadcast(ConnectionEvent.RECONNECTION_STARTED)
        }
        tryReconnect(context, autoReconnect)
        Logger2.td(LogTag.CONNECTION, "reconnect timer start(delay: ${Analytics.formatMillis(context.getTimeoutMillis())})")
        // Started after the first try is scheduled; handleConnectionFailed, a disconnect and
        // onLeave stop it.
        context.startStateTimer2(context.getTimeoutMillis())
    }


    override fun onConnectionFailed(context: ConnectionStateManager, e: SendbirdException?) {
        super.onConnectionFailed(context, e)
        // ReconnectBypassMarker is non-null, so this failure ends retrying at once, regardless of
        // retryCount.
        handleConnectionFailed(context, e, ReconnectBypassMarker)
    }

    override fun onReconnectStarted(context: ConnectionStateManager, requestState: ConnectionState2?) {
        super.onReconnectStarted(context, requestState)
        context.connectionStats.recordReconnectStart(requestState)
    }

    override fun onReconnectReset(context: ConnectionStateManager) {
        super.onReconnectReset(context)
        // Zeroing retryCount makes the next tryReconnect immediate.
        retryCount = 0
        tryReconnect(context, false)
    }

    override fun onSocketClosedUnexpectedly(context: ConnectionStateManager) {
        super.onSocketClosedUnexpectedly(context)
        handleConnectionFailed(
            context,
            SendbirdConnectionClosedException("onWebSocketClosedUnexpectedly() called when in ReconnectingState."),
            null
        )
    }

    override fun onLeave(context: ConnectionStateManager) {
        super.onLeave(context)
        reconnectTimer?.cancel()
        context.stopStateTimer2()
    }

    override fun onReconnectionChanged(context: ConnectionStateManager, isReconnectionAllowed: Boolean) {
        super.onReconnectionChanged(context, isReconnectionAllowed)
        retryCount = 0
        tryReconnect(context, false)
    }

    override fun onUserUpdated(context: ConnectionStateManager, command: LoginBaseCommand) {
        super.onUserUpdated(context, command)
        context.connectionStats.recordCommand(command)
        if (command is LoginSessionCommand) {
            // A successful login leaves for LoginState and gives the pending callbacks the session
            // user with no error.
            context.changeState2(LoginState(command))
            context.broadcaster.broadcast(ConnectionEvent.LOGIN_COMMAND)
            flushPendingCommands(
                receivedCommands, context, command.sessionState.user, null
            )
        } else if (command is LoginErrorCommand) {
            val error = command.exception
            // Ignorable codes stop the socket and state timer and defer to the session provider
            // without counting a retry or changing state; other login errors take the normal
            // failure path.
            if (CaptureUtils.isIgnorableCode(error.code)) {
                context.tryDisconnect()
                context.stopStateTimer2()
                context.sessionProvider.onSessionError(error.code)
            } else {
                handleConnectionFailed(context, error, null)
            }
        }
    }

    override fun onReconnectFailed(context: ConnectionStateManager, requestState: ConnectionState2?, e: SendbirdException) {
        super.onReconnectFailed(context, requestState, e)
        // FAILED_AFTER_FALLBACK_DNS selects a distinct exception type, and any other or null
        // requestState yields the plain closed exception.
        handleConnectionFailed(
            context,
            if (requestState == ConnectionState2.FAILED_AFTER_FALLBACK_DNS) {
                SendbirdConnectionClosedAfterDnsException("onWebSocketFailedUnexpectedly() called when in ReconnectingState.")
            } else {
                SendbirdConnectionClosedException("onWebSocketFailedUnexpectedly() called when in ReconnectingState.")
            },
            null
        )
    }

    override fun onResume(context: ConnectionStateManager) {
        super.onResume(context)
        retryCount = 0
        tryReconnect(context, false)
    }

    override fun onCommandReceived(
        context: ConnectionStateManager,
        callback: ConnectCallback?
    ) {
        super.onCommandReceived(context, callback)
        receivedCommands += callback
        // The callback is kept for flushing, and with retryCount zeroed an immediate reconnect is
        // scheduled with fromCommand true.
        retryCount = 0
        tryReconnect(context, true)
    }

    override fun onStateChanged(
        context: ConnectionStateManager,
        reason: LogoutReason,
        handler: EventCallback?
    ) {
        Logger2.v("[$name] disconnect(reason: $reason, handler: $handler)")
        context.tryDisconnect()
        context.stopStateTimer2()
        // A revoke goes through handleConnectionFailed with a StopRetryMarker, which enters
        // LogoutState, broadcasts CONNECTION_FAILED and flushes callbacks with no user; other
        // reasons log out quietly with a cancellation error.
        if (reason == LogoutReason.SESSION_TOKEN_REVOKED) {
            handleConnectionFailed(
                context, SendbirdSessionRevokedException(
                    400310, "Session had been revoked. Revoked when trying to reconnect.", null), StopRetryMarker(reason = reason)
            )
        } else {
            context.changeState2(LogoutState(reason))
            flushPendingCommands(
                receivedCommands, context, null, SendbirdConnectionCanceledException("disconnect() called when in ReconnectingState.")
            )

        }
        context.postOnHandler(OnLogoutHandler2(handler))
    }

    override fun toString(): String = "${ReconnectingState::class.java.simpleName}" +
            "(lazyCallNotAllowed=$lazyCallNotAllowed,callReconnectionStated=$callReconnectionStated)"
}
