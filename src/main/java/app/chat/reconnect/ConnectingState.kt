/*
 * Tracks a connection attempt that is still in progress. It holds the callbacks waiting for the
 * result, starts the connect and its timeout timer, and on each outcome picks the next state
 * through context.changeState2. A LoginSessionCommand moves to LoginState and hands the queued
 * callbacks the logged-in user. Failures, timeouts, cancels and unexpected closes all go through
 * onlyIf, which either restores the user from the local cache or chooses LogoutState or
 * InternalDisconnectedState, and then hands the callbacks the exception. reconnectPending is set
 * only when allowReconnecting is true, and it decides whether RECONNECT or DISCONNECT is broadcast
 * and whether a ReconnectBypass is passed on.
 */
package app.chat.reconnect

import app.anr.threads.Analytics
import app.chat.command.LoginBaseCommand
import app.chat.command.LoginErrorCommand
import app.chat.command.LoginSessionCommand
import app.dispatch4.CacheDirs
import app.logging2.LogTag
import app.logging2.Logger2 as Logger
import app.request.ConnectionState2
import errors.SessionErrors as InAppReviewHelper
import app.bugreport.util.CollectionUtils
import app.bugreport.util.CollectionsKt2
import callback.ConnectCallback
import callback.EventCallback
import prefs.PreferenceAccessors
import com.google.gson.JsonParser
import com.sendbird.android.exception.SendbirdConnectionCanceledException
import com.sendbird.android.exception.SendbirdConnectionClosedAfterDnsException
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException
import connection.state.ConnectionAction
import connection.state.ConnectionEvent
import connection.state.ConnectionStateManager
import connection.state.ConnectionStateValue
import connection.state.LogoutReason
import connection.state.ReconnectConfig
import prefs.AppPreferences
import reconnect.ReconnectBypass
import sendbird.chat.AppInfo

/**
 * When allowReconnecting is false, resume, reconnection-change and session-expiry callbacks leave
 * reconnectPending false, so no reconnect or disconnect event is ever broadcast from this state.
 */
internal class ConnectingState(handler: ConnectCallback?, val allowReconnecting: Boolean) : ConnectionEventListener {
    /**
     * Starts from the constructor's handler, and onCommandReceived appends more. The paths that
     * leave this state pass the whole list to CacheDirs.sendPendingEvents, together with either a
     * user or an exception.
     */
    val queuedEvents: ArrayList<ConnectCallback?> = CollectionsKt2.toArrayList(CollectionUtils.toList(handler))
    /**
     * Set by onSessionExpired, onReconnectionChanged and onResumed, and never cleared here, so one
     * such event is enough to change how the later exit paths behave.
     */
    var reconnectPending: Boolean = false

    /**
     * Shared failure exit. It records the error, then tries the cache path first: with local
     * caching on, an exception that does not require logout, and a cached user present, it
     * restores the cached context and returns. Otherwise it picks LogoutState or
     * InternalDisconnectedState from the exception and the session key. For example, logoutReason
     * NORMAL with a cached user and stayDisconnected true leads to
     * InternalDisconnectedState(null).
     */
    fun onlyIf(context: ConnectionStateManager, logoutReason: LogoutReason, exception: SendbirdException, stayDisconnected: Boolean) {
        Logger.logDebug("logoutOrGetUserFromCache. logoutReason: $logoutReason, exception: $exception, stayDisconnected: $stayDisconnected")
        context.connectionStats.recordError(exception)
        // This default survives only when logoutReason is EXTERNAL_DISCONNECT and either a cached
        // user or a session key is present; every other outcome overwrites it.
        var nextState: ConnectionEventListener = ExternalDisconnectedState

        if (context.sdkContext.useLocalCaching.get() && !InAppReviewHelper.requiresLogout(exception)) {
            val manager = context.currentUserManager
            val sdkContext = manager.sdkContext
            Logger.logInfoFormatted("setUserInfoFromCache: useCaching: ${sdkContext.useLocalCaching.get()}")
            val user = manager.loadConnectionContextFromLocal()
            if (user != null) {
                sdkContext.currentUser = user
                // These preference keys are the ones LoginState.updateConnectionContext writes. A
                // missing or empty value leaves the current appInfo or reconnectState as it is.
                val appInfoJson = PreferenceAccessors.k(AppPreferences.USER, "KEY_CURRENT_APP_INFO")
                if (!appInfoJson.isNullOrEmpty()) {
                    sdkContext.appInfo = AppInfo(JsonParser.parseString(appInfoJson))
                }
                val connectionConfigJson = PreferenceAccessors.k(AppPreferences.USER, "KEY_CONNECTION_CONFIG")
                if (!connectionConfigJson.isNullOrEmpty()) {
                    sdkContext.reconnectState = ReconnectConfig(JsonParser.parseString(connectionConfigJson))
                }
                // Waiting callbacks receive the cached user together with the exception, and this
                // happens before the state change below.
                CacheDirs.sendPendingEvents(queuedEvents, context, manager.sdkContext.currentUser, exception)
                context.broadcaster.forEachValue(ConnectionAction(context, 0))
                Logger.logDebug("logoutOrGetUserFromCache. fetched user from cache")

                if (logoutReason != LogoutReason.EXTERNAL_DISCONNECT) {
                    // With stayDisconnected true there is no bypass. Otherwise ReconnectBypass(6,
                    // false, false) is passed, so a timeout or a socket failure reached through
                    // onlyIf keeps a reconnect hint.
                    val internalReason = if (stayDisconnected) null else ReconnectBypass(6, false, false)
                    nextState = InternalDisconnectedState(internalReason)
                }
                context.changeState2(nextState)
                // This return keeps the code below from changing state a second time and from
                // calling sendPendingEvents again with a null user.
                return
            }
        }

        val errorCode = exception.code
        val sessionProvider = context.sessionProvider
        Logger.logDebug("logoutOrGetUserFromCache. errorCode: $errorCode, hasSessionKey: ${sessionProvider.hasSessionKey()}, shouldCallReconnectEvent: $reconnectPending")

        // An exception that requires logout wins over everything else, even when a session key is
        // still present.
        if (InAppReviewHelper.requiresLogout(exception)) {
            nextState = LogoutState(logoutReason)
        } else if (sessionProvider.hasSessionKey()) {
            when (logoutReason) {
                LogoutReason.EXTERNAL_DISCONNECT -> {}

                else -> {
                    var reconnectBypass: ReconnectBypass? = null
                    // A bypass is created only when a reconnect was requested earlier and the
                    // caller did not ask to stay disconnected. For example, a LoginErrorCommand
                    // after onResumed, with allowReconnecting true, gives
                    // InternalDisconnectedState(ReconnectBypass(4, false, true)).
                    if (!stayDisconnected && reconnectPending) {
                        reconnectBypass = ReconnectBypass(4, false, true)
                    }
                    nextState = InternalDisconnectedState(reconnectBypass)
                }
            }
        } else {
            nextState = LogoutState(logoutReason)
        }
        // The state changes first, and only then are the callbacks told about the failure, with a
        // null user.
        context.changeState2(nextState)

        CacheDirs.sendPendingEvents(queuedEvents, context, null, exception)
    }

    override fun onConnectionStarted(context: ConnectionStateManager) {
        super.onConnectionStarted(context)
        // Reaching this callback while still connecting counts as a failure with a TIMEOUT message
        // and code 800190. stayDisconnected is false, so a session key can still lead to
        // InternalDisconnectedState.
        val exception = SendbirdException("WebSocket Connection failure [TIMEOUT]", 800190)
        onlyIf(context, LogoutReason.LOGI_EXCEPTION, exception, false)
    }

    override fun onConnectionCancelled(context: ConnectionStateManager) {
        super.onConnectionCancelled(context)
        val connectionStats = context.connectionStats
        // CLOSED is written while holding the stats object's monitor, before onlyIf records the
        // error on the same object.
        synchronized(connectionStats) {
            connectionStats.state = ConnectionStateValue.CLOSED
        }
        // stayDisconnected is true here, so none of the onlyIf branches creates a ReconnectBypass.
        onlyIf(context, LogoutReason.NORMAL, SendbirdConnectionCanceledException("Moved to background when in ConnectingState."), true)
    }

    // just ignore this
    override fun onConnectionClosed(context: ConnectionStateManager) {
        super.onConnectionClosed(context)
    }

    override fun onConnectionTimeout(context: ConnectionStateManager) {
        super.onConnectionTimeout(context)
    }

    override fun onConnectionFailed(context: ConnectionStateManager, state: ConnectionState2?, e: SendbirdException) {
        super.onConnectionFailed(context, state, e)
        // The state reported by the socket layer picks the exception type, and that type then
        // reaches connectionStats.recordError and InAppReviewHelper.requiresLogout inside onlyIf.
        val exception = if (state == ConnectionState2.FAILED_AFTER_FALLBACK_DNS) {
            SendbirdConnectionClosedAfterDnsException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '${e.message}'")
        } else {
            SendbirdConnectionClosedException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '${e.message}'")
        }
        onlyIf(context, LogoutReason.WEB_SOCKET_NOT_CONNECTED, exception, false)
    }

    override fun onSessionExpired(context: ConnectionStateManager) {
        super.onSessionExpired(context)
        // Session expiry does not leave this state. It only marks a reconnect as pending and
        // broadcasts CLEANUP, and does neither when reconnecting is not allowed.
        if (allowReconnecting) {
            reconnectPending = true
            context.broadcaster.forEachValue(ConnectionEvent.CLEANUP)
        }
    }

    override fun onConnectionFailed(context: ConnectionStateManager, e: SendbirdException?) {
        super.onConnectionFailed(context, e)
    }

    override fun onRetryRequested(context: ConnectionStateManager) {
        super.onRetryRequested(context)
        // A retry request while connecting is handled like an unexpected socket close, with a
        // reconnect hint kept.
        onlyIf(context, LogoutReason.WEB_SOCKET_NOT_CONNECTED, SendbirdConnectionClosedException("onWebSocketClosedUnexpectedly() called when in ConnectingState."), false)
    }

    override fun onReconnectStarted(context: ConnectionStateManager, state: ConnectionState2?) {
        super.onReconnectStarted(context, state)
        // Only records when the reconnect started; the state stays ConnectingState.
        context.connectionStats.recordReconnectStart(state)
    }

    override fun onReconnectionChanged(context: ConnectionStateManager, on: Boolean) {
        super.onReconnectionChanged(context, on)
        if (allowReconnecting) {
            reconnectPending = true
        }
    }

    override fun onResumed(context: ConnectionStateManager) {
        super.onResumed(context)
        if (allowReconnecting) {
            reconnectPending = true
        }
    }

    override fun onUserUpdated(context: ConnectionStateManager, updateEvent: LoginBaseCommand) {
        super.onUserUpdated(context, updateEvent)
        context.connectionStats.recordCommand(updateEvent)
        // Order matters: the switch to LoginState comes first, then the callbacks get the
        // session's user, then ConnectionAction is broadcast, and RECONNECT follows only if a
        // reconnect was pending. Command types other than these two are recorded but otherwise
        // ignored.
        when (updateEvent) {
            is LoginSessionCommand -> {
                context.changeState2(LoginState(updateEvent))
                CacheDirs.sendPendingEvents(queuedEvents, context, updateEvent.sessionState.user, null)
                context.broadcaster.forEachValue(ConnectionAction(context, 0))
                if (reconnectPending) {
                    context.broadcaster.forEachValue(ConnectionEvent.RECONNECT)
                }
            }

            is LoginErrorCommand -> {
                onlyIf(context, LogoutReason.LOGI_EXCEPTION, updateEvent.exception, false)
            }
        }
    }

    /**
     * Callbacks arriving mid-connect wait in queuedEvents until one of the exit paths hands them
     * off.
     */
    override fun onCommandReceived(context: ConnectionStateManager, sendCallback: ConnectCallback?) {
        super.onCommandReceived(context, sendCallback)
        // enqueue
        queuedEvents.add(sendCallback)
    }

    override fun onStateChanged(context: ConnectionStateManager, logoutReason: LogoutReason, handler: EventCallback?) {
        // The given logoutReason is only logged here. The next state is always
        // LogoutState(NORMAL), and the handler is posted with ConnectionHandlerAction index 1.
        Logger.logVerbose("[${ConnectingState::class.java.simpleName}] disconnect(reason: $logoutReason, handler: ${handler})")
        context.changeState2(LogoutState(LogoutReason.NORMAL))
        val e = SendbirdConnectionCanceledException("disconnect() called when in ConnectingState.")
        CacheDirs.sendPendingEvents(queuedEvents, context, null, e)
        if (reconnectPending) {
            context.broadcaster.forEachValue(ConnectionEvent.DISCONNECT)
        }
        context.postOnHandler(ConnectionHandlerAction(handler, 1))
    }

    override fun onNetworkLost(context: ConnectionStateManager) {
        super.onNetworkLost(context)
        // Delegates to the manager and leaves the current state unchanged.
        context.handleNetworkLost()
    }

    override fun onPingReceived(context: ConnectionStateManager) {
        super.onPingReceived(context)
    }

    override fun getName(): String = ConnectingState::class.java.simpleName

    /**
     * If connect2 or reading userId throws a SendbirdException, onlyIf handles it and the method
     * returns before the connect timer is started. Otherwise the timer runs for getTimeoutMillis.
     */
    override fun onConnect(context: ConnectionStateManager) {
        super.onConnect(context)
        try {
            val userId = context.userId
            context.connectionStats.recordConnectStart(userId)
            context.connect2()
        } catch (e: SendbirdException) {
            onlyIf(context, LogoutReason.LOGI_EXCEPTION, e, false)
            return
        }

        Logger.logWithTag(LogTag.CONNECTION, "connect timer start(delay: ${Analytics.formatMillis(context.getTimeoutMillis())})")
        context.startStateTimer2(context.getTimeoutMillis())
    }

    override fun toString(): String {
        // Reports how many callbacks are still queued, which helps when tracing stuck connects.
        return "${ConnectingState::class.java.simpleName}(handlerSize=${queuedEvents.size},allowReconnecting=$allowReconnecting)"
    }
}
