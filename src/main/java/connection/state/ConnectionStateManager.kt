/*
 * Runs one user's connection as a state machine: the current state sits in an AtomicReference, and
 * connect requests, lifecycle commands, session events and timer expiries are handed to it. The
 * state calls back into the manager to connect, disconnect, start or stop the state timer, or
 * change state. changeState2 swaps states, runs their onLeave/onEnter hooks, dispatches a command
 * that matches the new state, then runs onEntered. Most state work is queued on the
 * single-threaded connectExecutor so it runs in order. Callbacks go to handlerExecutor, or inline
 * once it is shut down. destroy unregisters both listeners, stops both timers, disconnects and
 * shuts both executors.
 */
package connection.state

import app.review.db.AnalyticsTracker
import app.launch.TaggedHolder
import callback.ConnectCallback
import java.util.concurrent.ExecutorService
import com.sendbird.android.exception.SendbirdException
import callback.EventCallback
import commands.Command
import concurrent.executeSafe
import connect.WebSocketClient
import app.lambda.SessionConnection
import app.lambda.SessionContext
import app.support.TaskHolder
import chat.commands.ConnectingCommand
import chat.commands.InternalDisconnectedCommand
import chat.commands.LogiEventCommand
import chat.commands.LoggedEventCommand
import chat.commands.LogoutCommand
import chat.commands.ReconnectEvent
import chat.commands.SyncStateCommand
import app.anr.threads.Analytics
import app.task.CommandHandler
import lifecycle.BackgroundCommand
import lifecycle.ForegroundCommand
import lifecycle.ResumeCommand
import lifecycle.StopBackgroundCommand
import app.logging2.Logger2
import app.chat.command.LoginBaseCommand
import session.SessionManagerImpl
import socket.ConnectThunk
import socket.DelayedStopTask
import socket.DeleteFailure
import app.chat.reconnect.ConnectingState
import app.chat.reconnect.ConnectingState2
import app.chat.reconnect.ConnectionEventListener
import app.chat.reconnect.InitializedState
import app.chat.reconnect.InternalDisconnectedState
import app.chat.reconnect.LoginState
import app.chat.reconnect.LogoutState
import app.chat.reconnect.ReconnectingState
import app.datetime.MiscUtils
import app.connection.state.ConnectParams as ManualLocationRunnable
import java.util.concurrent.atomic.AtomicReference

internal class ConnectionStateManager(
    val sendbirdContext: SessionContext,
    internal val userId: String,
    private val eventDispatcher: TaskHolder,
    private val wsClient: WebSocketClient,
    val connectInfo: ManualLocationRunnable,
    val currentUserManager: SessionManagerImpl,
    val appInfo: AnalyticsTracker,
    private val sessionInterface: SessionConnection,
    val broadcaster: TaggedHolder,
) : CommandHandler {

    /**
     * Starts as InitializedState. It is read from the executors, the timer threads and the
     * callers' threads, and changeState2 replaces it with getAndSet.
     */
    internal val state = AtomicReference<ConnectionEventListener>(InitializedState)
    /**
     * At most one state timer is kept, because startStateTimer stops the previous one before
     * storing a new one.
     */
    private var stateTimer: DelayedStopTask? = null
    /**
     * Delays onEnterBackground after a BackgroundCommand. StopBackgroundCommand, a later
     * BackgroundCommand and destroy stop it.
     */
    private var backgroundTimer: DelayedStopTask? = null
    /**
     * Set from the id that each wsClient.connect call returns, and logged by tryConnect.
     */
    private var webSocketId: String? = null

    // single thread executor to keep task executed in order
    internal val connectExecutor = MiscUtils.createNamedExecutor("csm-e")

    /**
     * Runs callbacks passed to runOnHandlerExecutor and postOnHandler, apart from the state work
     * on connectExecutor.
     */
    internal val handlerExecutor = MiscUtils.createNamedExecutor("csm-he")

    /**
     * Registered with the socket client in init and removed in destroy.
     */
    private val listener = WebSocketStateListener(this)

    /** What is recorded of the current connect or reconnect attempt. */
    val connectionStats = ConnectionStats()

    /** The session whose key the connection logs in with. */
    internal val sessionProvider: SessionConnection
        get() = sessionInterface

    /** The SDK context, as the connection states name it. */
    val sdkContext: SessionContext
        get() = sendbirdContext

    companion object {
        /**
         * Worked out for each dispatched command and passed to dispatch2. It is true for logout,
         * reconnect, connecting and both login-result commands, and false for SyncStateCommand and
         * InternalDisconnectedCommand.
         */
        private val DISCARD_PREVIOUS_TASK = { command: Command ->
            when (command) {
                is LogoutCommand,
                is ReconnectEvent,
                is ConnectingCommand,
                is LoggedEventCommand,
                is LogiEventCommand,
                -> true
                else -> false
            }
        }
        /**
         * A narrower set than DISCARD_PREVIOUS_TASK: LogoutCommand and ReconnectEvent give true
         * there but false here.
         */
        private val CLEAR_REMAINING_TASK = { command: Command ->
            when (command) {
                is ConnectingCommand,
                is LoggedEventCommand,
                is LogiEventCommand,
                -> true
                else -> false
            }
        }
    }

    init {
        // Registering at construction lets socket events reach the manager before any connect is
        // made.
        wsClient.addListener(listener)
    }

    @Synchronized
    internal fun connect(connectId: String, connectResult: ConnectCallback?) {
        // Queued rather than run inline, so the connect is ordered after state work already on
        // connectExecutor. The current state takes the request (and its callback) and connects.
        connectExecutor.executeSafe {
            state.get().onCommandReceived(this, connectResult)
        }
    }

    @Throws(SendbirdException::class)
    fun tryReconnect() {
        // A reconnect logs in with the stored session key, so it needs one from an earlier login.
        // A null or an empty key both throw before any socket work.
        val sessionKey = sessionInterface.sessionKey
        Logger2.logDebug("tryReconnect. hasSessionKey: ${!sessionKey.isNullOrEmpty()}.")
        if (sessionKey.isNullOrEmpty() ) {
            throw SendbirdException(
                "Can't reconnect() without a session key. Try connect() first.",
                800110,
            )
        }

        // Unlike tryConnect, which sends the user id and access token, this request carries only
        // the session key. The returned id replaces webSocketId.
        val connectRequest = DeleteFailure(sessionKey)
        webSocketId = wsClient.connect(connectRequest, connectInfo.hostUrl)
    }

    /**
     * If the destination has the same name as the current state, the call returns at once: no
     * hooks run and no command is dispatched. Otherwise the order is onLeave of the old state,
     * onEnter of the new one, the dispatched command, then onEntered.
     */
    internal fun changeState2(next: ConnectionEventListener) {
        val current = state.get()
        Logger2.logDebug("changeState(current: $current, destination: $next)")
        if (current.getName() == next.getName()) return

        sendbirdContext.destroyed.set(next is LoginState)

        // getAndSet hands back the replaced state, so onLeave runs on the old state while state
        // already reads as next.
        state.getAndSet(next).onLeave(this)

        next.onEnter(this)

        // Each destination state is mapped to one command, dispatched with this manager.
        // InitializedState dispatches nothing.
        when (next) {
            is InitializedState -> {
            }
            is ConnectingState -> {
                val command = ConnectingCommand(userId, connectInfo.accessToken)
                eventDispatcher.dispatch2(command, this, DISCARD_PREVIOUS_TASK(command), CLEAR_REMAINING_TASK(command))
            }
            is ConnectingState2 -> {
                val command = ReconnectEvent
                eventDispatcher.dispatch2(command, this, DISCARD_PREVIOUS_TASK(command), CLEAR_REMAINING_TASK(command))
            }
            is ReconnectingState -> {
                // The reconnecting state's lazyCallNotAllowed flag travels with the sync command.
                val command = SyncStateCommand(next.lazyCallNotAllowed)
                eventDispatcher.dispatch2(command, this, DISCARD_PREVIOUS_TASK(command), CLEAR_REMAINING_TASK(command))
            }
            is LoginState -> {
                // The login command depends on the state being left. From ConnectingState it is
                // LoggedEventCommand, and from ReconnectingState it is LogiEventCommand; both wrap
                // next.logiEventCommand. Coming from any other state, nothing is dispatched.
                when (current) {
                    is ConnectingState -> {
                        val command = LoggedEventCommand(next.logiEventCommand)
                        eventDispatcher.dispatch2(command, this, DISCARD_PREVIOUS_TASK(command), CLEAR_REMAINING_TASK(command))
                    }
                    is ReconnectingState -> {
                        val command = LogiEventCommand(next.logiEventCommand)
                        eventDispatcher.dispatch2(command, this, DISCARD_PREVIOUS_TASK(command), CLEAR_REMAINING_TASK(command))
                    }
                }

            }
            is LogoutState -> {
                val command = LogoutCommand(next.reason)
                eventDispatcher.dispatch2(command, this, DISCARD_PREVIOUS_TASK(command), CLEAR_REMAINING_TASK(command))
            }
            is InternalDisconnectedState -> {
                val command = InternalDisconnectedCommand(next.cause)
                eventDispatcher.dispatch2(command, this, DISCARD_PREVIOUS_TASK(command), CLEAR_REMAINING_TASK(command))
            }
        }

        // Runs after the dispatch, so the new state's last step follows its command.
        next.onEntered(this)
    }

    // sync 함수
    @Throws(SendbirdException::class)
    internal fun tryConnect() {
        Logger2.logDebug("tryConnect")
        // A first login sends the user id and access token paired together. Compare tryReconnect,
        // which sends the session key.
        val connectThunk = ConnectThunk(
            Pair(userId, connectInfo.accessToken),
        )

        webSocketId = wsClient.connect(connectThunk, connectInfo.hostUrl)
        Logger2.logFormatted("tryConnect. currentWebsSocketId: $webSocketId")
    }

    internal fun tryDisconnect() {
        Logger2.logDebug("tryDisconnect")
        wsClient.disconnect()
    }

    /**
     * Any running timer is stopped with interrupt first. The new DelayedStopTask uses delayMs as
     * both its delay and its interval. Its block reads the state when it fires, not when it was
     * scheduled, so a state change in between reaches the newer state.
     */
    internal fun startStateTimer(delayMs: Long) {
        Logger2.logFormatted(
            "[${state.get().getName()}] startStateTimer(delay: ${Analytics.formatDuration(delayMs)})",
        )

        stateTimer?.stop(interrupt = true)
        stateTimer = DelayedStopTask(
            name = "csm-sst",
            delayMs = delayMs,
            intervalMs = delayMs,
            interrupt = false,
        ) {
            Logger2.logFormatted("[${state.get().getName()}] startStateTimer cycle end")
            // The states take a timed-out attempt under onConnectionStarted.
            state.get().onConnectionStarted(this)
        }
        // The task does nothing until schedule is called on the stored instance.
        stateTimer?.schedule()

    }

    // The names the connecting and reconnecting states call the connect and the state timer by
    internal fun connect2() = tryConnect()

    internal fun startStateTimer2(delayMs: Long) = startStateTimer(delayMs)

    internal fun stopStateTimer2() = stopStateTimer()

    // A network loss while connecting closes the socket, so its failure leads on to a reconnect
    internal fun handleNetworkLost() = tryDisconnect()

    internal fun stopStateTimer() {
        Logger2.logFormatted("[${state.get().getName()}] stopStateTimer()")
        // When no timer exists, ?. skips the stop. Clearing the field leaves nothing for the next
        // startStateTimer to stop.
        stateTimer?.stop(interrupt = true)
        stateTimer = null
    }

    internal fun startPinger() {
        // The pinger is created on its first use through the lazy value. handleCommand starts it
        // on BackgroundCommand while in LoginState.
        wsClient.pingerLazy.value.start()
    }

    /**
     * Both listeners are removed first, so no further commands or socket events reach the states
     * during teardown. Then both timers are stopped, the socket is closed, and the executors are
     * shut down.
     */
    internal fun destroy() {
        Logger2.logFormatted("ConnectionStateManager destroy called")
        eventDispatcher.removeListener(this)
        wsClient.removeListener(listener)
        stopStateTimer()
        backgroundTimer?.stop(interrupt = true)
        backgroundTimer = null
        wsClient.disconnect()
        connectExecutor.shutdown()
        handlerExecutor.shutdown()
    }

    /**
     * Internal utility methods
     */
    internal fun getTimeoutMillis(): Long =
        sendbirdContext.reconnectState.run {
            (initialDelaySec + maxDelaySec) * 1000L
        }

    // runs the given block on the handler executor

    // Posting of user callbacks, on the handler executor like runOnHandlerExecutor
    internal fun postOnHandler(block: () -> Any?) {
        // The block's result is discarded; only its side effects matter.
        runOnHandlerExecutor { block() }
    }

    internal fun runOnHandlerExecutor(function: () -> Unit) {
        // A disconnect's callbacks are posted after the logout has destroyed this manager, so
        // they run on the caller's thread once handlerExecutor is shut down.
        if (!handlerExecutor.executeSafe { function() }) function()
    }

    // The session refresh's steps: the connect executor, and the current state told of a refreshed or failed
    // session (a failure as a connection failure) and of a disconnect with its reason
    internal val executor: ExecutorService
        get() = connectExecutor

    // The client's names: the session this manager runs, and the request queue's reconnect when a request finds the socket gone
    internal val sessionId: String get() = userId

    internal fun reconnectIfDisconnected() {
        // Queued so that the current state decides, in order with other state work, whether to
        // reconnect.
        connectExecutor.executeSafe { state.get().onReconnectAbandoned(this) }
    }

    /**
     * Unlike connect, this and the two methods below call the state directly on the caller's
     * thread instead of queueing on connectExecutor.
     */
    internal fun onSessionRefreshed() = state.get().onSessionRefreshed(this)

    internal fun onSessionRefreshError(e: SendbirdException) = state.get().onConnectionFailed(this, e)

    /**
     * The current state receives the logout reason and the caller's handler.
     */
    internal fun disconnect(reason: LogoutReason, handler: EventCallback?) = state.get().onStateChanged(this, reason, handler)

    /**
     * Maps lifecycle and login commands to state calls, nearly all queued on connectExecutor.
     * Unmatched commands do nothing. The callback is invoked after the when for every command,
     * matched or not.
     */
    override fun handleCommand(command: Command, callback: () -> Unit) {
        when {
            // A login result reaches the current state as a user update.
            command is LoginBaseCommand -> {
                connectExecutor.executeSafe { state.get().onUserUpdated(this, command) }
            }
            command is StopBackgroundCommand -> {
                // Any pending background countdown is cancelled, and onEnterBackground is queued
                // right away.
                backgroundTimer?.stop(interrupt = true)
                backgroundTimer = null
                connectExecutor.executeSafe { state.get().onEnterBackground(this) }
            }
            command is BackgroundCommand -> {
                // The pinger is started only when logged in, before the background countdown
                // begins.
                if (state.get() is LoginState) {
                    startPinger()
                }
                // The countdown ends 500 ms before the configured timeout. For example, 2000 ms
                // gives a 1500 ms timer, while a timeout of 500 ms or less queues
                // onEnterBackground immediately.
                val bgTimeout = sendbirdContext.options.backgroundTimeoutMillis - 500
                if (bgTimeout > 0) {
                    val delay = bgTimeout.coerceAtLeast(0)
                    // Replacing the timer means repeated BackgroundCommands restart the countdown
                    // instead of stacking.
                    backgroundTimer?.stop(interrupt = true)
                    backgroundTimer = DelayedStopTask(
                        name = "csm-bcd",
                        delayMs = delay,
                        intervalMs = delay,
                        interrupt = false,
                    ) {
                        // Even when fired from the timer thread, background handling is queued so
                        // it stays ordered with other state work.
                        connectExecutor.executeSafe {
                            state.get().onEnterBackground(this)
                        }
                    }.apply { schedule() }
                } else {
                    connectExecutor.executeSafe { state.get().onEnterBackground(this) }
                }
            }
            // Foreground and resume commands both lead to the same onResume call on the current
            // state.
            command is ForegroundCommand -> {
                connectExecutor.executeSafe { state.get().onResume(this) }
            }
            command is ResumeCommand -> {
                connectExecutor.executeSafe { state.get().onResume(this) }
            }
        }
        callback.invoke()
    }
}
