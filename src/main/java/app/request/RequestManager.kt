/*
 * Sends API requests and socket commands for a chat session and tracks the connection state they
 * depend on. API requests run on a fixed pool of five threads and end in sendApiRequest, which
 * checks the URL and session key, calls the router and, for retryable requests, waits for a
 * session refresh before resending. Commands are handed to a separate executor as DispatchRunnable
 * tasks, and sendFallback can turn a failed command into its fallback API request. handleCommand
 * reacts to session, disconnect, pause, logout and sync-state commands by switching normalState,
 * lazyState and backSync, then passes the command on through next.
 */
package app.request

import api.ApiRequest
import command.Command
import app.callbacks.DispatchRunnable
import app.capture.CaptureUtils
import app.chat.command.SendCommand
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import chat.commands.InternalDisconnectedCommand
import chat.commands.LogiEventCommand
import chat.commands.LoggedEventCommand
import chat.commands.LogoutCommand
import chat.commands.PauseEvent
import chat.commands.ReconnectEvent
import chat.commands.SessionEvent
import chat.commands.SyncStateCommand
import connection.ConnectionFlags
import app.lambda.FallbackTask
import app.lambda.SessionConnection
import app.lambda.SessionContext
import app.executor.ExecutorHelper
import app.logging2.Logger2
import app.message.BaseMessage2
import requests.SyncRequest
import app.request.CommandResult
import common.ComponentTracer
import app.request.RequestResult
import app.request.ResultSuccess
import app.message.send.TaskCallable
import session.SessionRefreshError
import session.SessionEvent as SessionRefreshResult
import session.SessionRefreshed
import session.SessionRevoked
import app.socket.ApiCommandRouter
import app.socket.CommandCallback
import app.socket.SyncMode
import app.task.CommandHandler
import threads.NamedThreadFactory
import app.datetime.MiscUtils
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Send apiRequest or command and handle them properly.
 */
class RequestManager(
    private val context: SessionContext,
    val apiClient: ApiCommandRouter,
    private val sessionInterface: SessionConnection
) : CommandHandler {
    /**
     * Invoked by reconnectIfDisconnected; while null, that method does nothing beyond logging.
     */
    var reconnectHandler: (() -> Unit)? = null

    /**
     * Taken from SyncStateCommand.lazyCallNotAllowed and reset to false by session, disconnect,
     * reconnect and logout commands.
     */
    internal var backSync = false

    /**
     * Enabled by LoggedEventCommand, LogiEventCommand, disconnect and reconnect commands; a logout
     * disables and clears it.
     */
    val normalState = ConnectionFlags(context)

    // The command router that writes commands to the socket
    val socketClient: ApiCommandRouter get() = apiClient
    /**
     * Enabled in init and by most lifecycle commands, disabled by PauseEvent, and marked pending
     * by any request that requires a refresh.
     */
    private val lazyState = ConnectionFlags(context)

    /**
     * Runs the tasks from both API send overloads and every fallback task from sendFallback.
     */
    val apiTaskExecutor = Executors.newFixedThreadPool(REQUEST_THREAD_POOL_SIZE, NamedThreadFactory("rq-at", 1))
    private val commandExecutor = MiscUtils.createNamedExecutor("rq-wt", "newSingleThreadExecutor(\u2026actory(threadNamePrefix))")

    /**
     * Filled by send when a requestId is given and by sendFallback; emptied on logout.
     */
    internal val pendingRequestIds = CopyOnWriteArraySet<String>() // by requestId

    init {
        ComponentTracer.mark("rq1")
        // Lazy requests start out allowed, before any PauseEvent arrives.
        lazyState.isEnabled = true
        ComponentTracer.mark("rq2")
    }

    /**
     * Checks web socket connection, and tries to connect it if it is not connected.
     */
    fun reconnectIfDisconnected() {
        val sessionInterface = sessionInterface
        Logger2.logFormatted("++ reconnectIfDisconnected(), isAvailableWebSocket=" + sessionInterface.isAvailableWebSocket)
        // Returns early when the web socket is not reported available, so the handler only runs
        // when it is available, a session key exists and local caching is enabled.
        if (!sessionInterface.isAvailableWebSocket) {
            return
        }
        if (sessionInterface.hasSessionKey() && context.isLocalCachingEnabled) {
            reconnectHandler?.invoke()
        }
    }

    /**
     * Internal do not use!!
     */
    fun send(request: ApiRequest, requestId: String?): Future<*> {
        Logger2.logFormatted("send(request: $request). requestId: $requestId")
        reconnectIfDisconnected()
        // A null requestId, as with the sync requests from handleCommand, is sent without being
        // tracked.
        if (requestId != null) {
            pendingRequestIds.add(requestId)
            Logger2.logFormatted("add requestId: %s", requestId)
        }
        val apiCall = TaskCallable(this, request, requestId, 2)
        return apiTaskExecutor.submit(apiCall)
    }

    /**
     * Internal do not use!!
     */
    fun sendCommand(isLazyRequest: Boolean, command: SendCommand, commandCallback: CommandCallback?) {
        Logger2.logFormatted("Send: " + command.commandType + command.toJsonString() + " (lazy: " + isLazyRequest + ")")
        // Commands go to their own executor, so slow API calls on the request pool do not hold
        // them up.
        commandExecutor.execute(DispatchRunnable(this, isLazyRequest, commandCallback, command))
    }

    // Sending with the result handed to a callback: an API request on the request executor, a command as sendCommand
    fun send(request: ApiRequest, callback: CommandCallback): Future<*> {
        Logger2.logFormatted("send(request: $request) with callback")
        reconnectIfDisconnected()
        // Every result, failed ones included, goes to the callback; no requestId is tracked on
        // this path.
        return apiTaskExecutor.submit { callback.onResponse(sendApiRequest(request)) }
    }

    fun send(isLazyRequest: Boolean, command: SendCommand, commandCallback: CommandCallback?) =
        sendCommand(isLazyRequest, command, commandCallback)

    // A channel's message sent through the API: the message the API answers with is kept with the channel's messages
    fun send(request: ApiRequest, channel: chat.channel.BaseChannel): Future<*> = send(request, CommandCallback { result ->
        if (result is ResultSuccess) {
            // Only a success is used; if createMessage returns null, or the request failed,
            // nothing is stored.
            app.session.MessageFactory.createMessage(context, channel.channelManager, result.data, channel.url, channel.type)
                ?.let { channel.channelManager.getDb().getMessagesPage(listOf(it), channel) }
        }
    })

    // A request made as the session's own POST (the session key refresh): sent as the API request with its url, body, user, headers and client
    fun sendApiRequest(params: FileRequestParams): RequestResult = sendApiRequest(object : ApiRequest, request.FileRequestParams {
        // Adapts the params to an ApiRequest; because isRetryable is false, a failure of this
        // request never enters the session refresh path in sendApiRequest.
        override fun getUrl(): String = params.sessionUrl
        override fun getRequestBody(): okhttp3.RequestBody? = params.buildRequestBody()
        override fun getCurrentUser(): app.participant.User? = params.currentUser
        override fun isCurrentUserRequired(): Boolean = params.isAuthenticated
        // A null header map becomes empty and entries with null keys are dropped; getHeaders
        // returns the same filtered map.
        override fun getCustomHeader(): Map<String, String> = params.headers.orEmpty().filterKeys { it != null }
        override fun getHeaders(): Map<String, String> = customHeader
        override fun isSessionKeyRequired(): Boolean = params.isTokenRequired
        override fun getOkHttpType(): SyncMode = params.priority
        override fun isForegroundRequest(): Boolean = false
        override fun isLogEnabled(): Boolean = true
        override fun isRetryEnabled(): Boolean = false
        override fun isRefreshRequired(): Boolean = params.isRefreshable
        override fun isRetryable(): Boolean = false
    })

    /**
     * Send request to ApiClient, actual API CALL.
     *
     * @param baseRequest [ApiRequest],
     * @return [RequestResult] holding the response, or a failed result holding the [SendbirdException]
     */
    fun sendApiRequest(baseRequest: ApiRequest): RequestResult {
        val apiRequest = baseRequest
        val sessionKeyRequired = apiRequest.isSessionKeyRequired
        Logger2.logDebug(
            "sendApiRequest. isSessionKeyRequired: $sessionKeyRequired, hasSessionKey: ${sessionInterface.hasSessionKey()}"
        )
        // A request with no URL fails at once with a network exception and never reaches the
        // router.
        if (apiRequest.url == null) {
            val connExceptionMockFailed = SendbirdNetworkException(
                "Mock internet failure when sending a request. (" + apiRequest.url + ")", null
            )
            Logger2.logWarn(connExceptionMockFailed.message)
            return CommandResult(connExceptionMockFailed, false)
        }
        if (apiRequest.isRefreshRequired) {
            // Set before the session-key check, so it happens even when the request is then
            // rejected.
            lazyState.isPending = true
        }
        // check session-key
        if (apiRequest.isSessionKeyRequired && !sessionInterface.hasSessionKey() &&
            (apiRequest.headers["Session-Key"] == null || !sessionInterface.isSessionValid)
        ) {
            // Reached when a key is required, none is stored, and the request either has no
            // Session-Key header or the session is invalid; a request with its own Session-Key
            // header and a valid session still goes through.
            val connExceptionLogout = SendbirdConnectionRequiredException(
                "Can't send a request (${apiRequest.url}) when the user is logged out."
            )
            Logger2.logWarn(connExceptionLogout.message)
            return CommandResult(connExceptionLogout, false)
        }
        try {
            // Uses the current session key; only SendbirdException is caught, and other exceptions
            // propagate to the caller.
            return ResultSuccess(
                apiClient.send3(apiRequest, sessionInterface.sessionKey)
            )
        } catch (apiException: SendbirdException) {
            Logger2.logFormatted("api exception: $apiException")
            // Only retryable requests that need a session key, failing with a code
            // CaptureUtils.isIgnorableCode accepts, wait for a refresh; every other failure
            // returns the original exception.
            if (apiRequest.isRetryable && apiRequest.isSessionKeyRequired) {
                val code = apiException.code
                if (CaptureUtils.isIgnorableCode(code)) {
                    // Wait for the session refresh and retry or fail depending on its outcome
                    val result: SessionRefreshResult? = try {
                        // Blocks this pool thread until the refresh completes; a null Future
                        // yields null and falls to the else branch.
                        sessionInterface.refreshSession(code)?.get()
                    } catch (via: Exception) {
                        Logger2.logDebug("handleSessionRefresh().get() error: $via")
                        // An error while waiting is wrapped so it is returned like a failed
                        // refresh.
                        SessionRefreshError(SendbirdException(via, 800502))
                    }
                    Logger2.logWarn("Session key refreshed: $result")
                    return when (result) {
                        is SessionRefreshed -> {
                            Logger2.logDebug("Session key has been changed. Request api again")
                            // Resends with the refreshed key; a repeated failure goes through the
                            // same refresh path again.
                            sendApiRequest(apiRequest)
                        }

                        is SessionRevoked -> CommandResult(result.error, false)
                        is SessionRefreshError -> CommandResult(result.error, false)
                        else -> CommandResult(apiException, false)
                    }
                } else {
                    return CommandResult(apiException, false)
                }
            } else {
                return CommandResult(apiException, false)
            }
        }
    }

    /**
     * Sends the command's fallback API request if the error code is one that allows resending;
     * otherwise reports the failure to the callback.
     */
    fun sendFallback(
        sendbirdException: SendbirdException, command: SendCommand, commandCallback: CommandCallback?
    ) {
        Logger2.logFormatted(
            "sendFallback. command: [" + command.commandType + "]"
                    + ", fallback: " + command.nextCommand
                    + ", cause: " + sendbirdException
        )
        val fallbackApi = command.nextCommand
        val errorCode = sendbirdException.code
        // Resends only when the command has a fallback request and the error code is in
        // resendErrorCodes; the requestId is tracked before the task is scheduled on the API pool.
        if (fallbackApi != null && BaseMessage2.resendErrorCodes.contains(errorCode)) {
            val pendingRequestIds = pendingRequestIds
            val requestId = command.requestId
            pendingRequestIds.add(requestId)
            Logger2.logFormatted("add requestId: %s", requestId)
            val apiCallable = FallbackTask(fallbackApi, commandCallback, sendbirdException, this, command, 2, false)
            ExecutorHelper.execute(apiTaskExecutor, apiCallable)
            return
        }
        // Without a fallback the callback, if any, gets the original exception as a failed result.
        commandCallback?.onResponse(CommandResult(sendbirdException, false))
    }

    override fun handleCommand(command: Command, next: () -> Unit) {
        val isSessionEvent = command is SessionEvent
        val normalState: ConnectionFlags = normalState
        val lazyState: ConnectionFlags = lazyState
        if (isSessionEvent) {
            // Only these two session events reopen normal requests; every session event reopens
            // lazy ones and clears backSync.
            if (command is LoggedEventCommand || command is LogiEventCommand) {
                normalState.isEnabled = true
            }
            lazyState.isEnabled = true
            backSync = false
            if (command is LoggedEventCommand) {
                // After login a default sync is queued, plus a back sync when local caching is on;
                // neither is tracked in pendingRequestIds.
                send(SyncRequest(SyncMode.DEFAULT), null)
                if (context.useLocalCaching.get()) {
                    send(SyncRequest(SyncMode.BACK_SYNC), null)
                }
            }
        } else {
            val apiCommandRouter = apiClient
            // Disconnect, reconnect and logout all reopen both states first, and logout then
            // closes the normal state again.
            if (command is InternalDisconnectedCommand || command == ReconnectEvent || command is LogoutCommand) {
                normalState.isEnabled = true
                lazyState.isEnabled = true
                backSync = false
                if (command is LogoutCommand) {
                    // Logout also closes normal requests until the next login, drops pending
                    // request ids, clears the normal state and cancels everything in flight on the
                    // router.
                    normalState.isEnabled = false
                    pendingRequestIds.clear()
                    normalState.clear()
                    apiCommandRouter.cancelAll()
                }
            } else if (command is PauseEvent) {
                // A pause only stops lazy requests; normal requests stay as they were.
                lazyState.isEnabled = false
            } else if (command is SyncStateCommand) {
                lazyState.isEnabled = true
                backSync = command.lazyCallNotAllowed
                // Both states can be reopened by this command, so the connection check follows the
                // flag changes.
                reconnectIfDisconnected()
            }
        }
        // Runs after every branch, so each command continues down the handler chain whatever its
        // type.
        next()
    }

    companion object {
        /**
         * The number of threads in apiTaskExecutor, the most API tasks that can run at once.
         */
        private const val REQUEST_THREAD_POOL_SIZE = 5
    }
}
