/*
 * Runs one session refresh as a Callable and turns the outcome into a SessionEvent. call() runs
 * updateSession(), which does one of three things. It revokes at once on a warning code, or it
 * skips the work when another refresh finished after startTime, or it loops up to three times. In
 * that loop, fetchNewToken() asks the app for a token on 400302, and refreshSessionKey() gets a
 * new key on 400309, preferring LOGI when connected and the API otherwise. State shared through
 * context: store is the token, queue the last refresh time, holder the session manager.
 */
package session

import app.session2.SessionConfig
import com.google.gson.JsonElement
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.utils.TimeoutException
import app.chat.command.LoginBaseCommand
import app.chat.command.LoginCommand
import app.chat.command.LoginErrorCommand
import app.chat.command.LoginSessionCommand
import app.chat.command.ReceiveCommand
import common.CallbackDispatcher
import app.request.CommandResult
import common.RequestQueue
import app.request.ResultSuccess
import common.TimeoutLock
import common.TimeoutSpec
import connection.DisconnectReason
import app.capture.CaptureUtils
import chat.commands.LogoutCommand
import executor.ExecutorHelper
import json.getStringOrNull
import json.optStringList
import app.logging2.Logger2
import app.lambda.SessionContext
import apm.config.ApmConfigHandler
import app.enums.ServiceEntry
import app.holder.SessionKeyInfo as Compressor
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicLong

/**
 * context is read only through casts: settings as SessionContext, holder as SessionManagerImpl?,
 * store as the String? token, queue as an AtomicLong refresh time and executor as RequestQueue.
 * errorCode is rewritten as the refresh moves between the token and key stages.
 */
internal class SessionUpdateTask(
    val context: ApmConfigHandler,
    var errorCode: Int,
    val startTime: Long,
    ) : Callable<SessionEvent> {

    /**
     * Blocks the calling thread until the app's handler supplies a token or tokenWaitMillis
     * passes. A handler may answer with null; that still counts as success and is returned as
     * null, which updateSession() treats as the app declining. If holder is null, no request is
     * dispatched, so the wait can only end by timeout (code 800500).
     */
    @Throws(SendbirdException::class)
    fun fetchNewToken(): String? {
        val appContext = context.settings as SessionContext
        val timeoutLock = TimeoutLock("au-ft", TimeoutSpec(appContext.retryPolicy.tokenWaitMillis))
        val executor = timeoutLock.executor
        var isSuccess = false
        var newToken: String? = null
        Logger2.logDebug("request for new token")
        if (context.holder as SessionManagerImpl? != null) {
            Logger2.logDebug("fetchNewToken")
            // The token arrives through the handler callback, which releases the lock.
            CallbackDispatcher.dispatch(null) { handler ->
                handler.onSessionTokenRequired { token ->
                    newToken = token
                    isSuccess = true
                    timeoutLock.release()
                }
            }
        }
        try {
            Logger2.logDebug("waiting for new token")
            // A TimeoutException maps to 800500, and any other exception during the wait maps to
            // 800502. The executor is shut down on every path.
            timeoutLock.await()
        } catch (e: TimeoutException) {
            throw SendbirdException("Timeout on getting new token.", 800500)
        } catch (e: Exception) {
            throw SendbirdException("Interrupted on getting new token.", 800502)
        } finally {
            executor.shutdown()
        }
        Logger2.logDebug("fetch token success : $isSuccess")
        Logger2.logInternal("token : ${if (newToken == null) null else "(hidden)"}")
        // isSuccess is false only if the callback did not run before the wait ended.
        if (!isSuccess) {
            throw SendbirdException("Failed to get access token.", 800500)
        }
        return newToken
    }

    /**
     * Requests a new key over the API with the app id, current token, current services and current
     * user. A success without a "key" string returns null, which updateSession() reports as a
     * failed refresh. Existing SendbirdExceptions pass through, and any other exception is wrapped
     * with 800502.
     */
    fun refreshByApi(): Compressor? = try {
        Logger2.logDebug("refreshing by api")
        val appContext = context.settings as SessionContext
        val currentUser = appContext.currentUser ?: throw SendbirdConnectionRequiredException(
            "currentUser is not set when trying to refresh the session.")
        // 1. Request new session
        val sessionManager = context.holder as SessionManagerImpl?
        if (sessionManager != null) {
            // Falls back to an empty list when there is no session or key info yet.
            val services =
                sessionManager.session?.sessionKeyInfo?.services.orEmpty()
            val sessionConfig = SessionConfig(
                appContext.initParams.appId,
                context.store as String?,
                services,
                currentUser,
            )

            val requestResult = appContext.requestQueue.sendApiRequest(sessionConfig)
            when (requestResult) {
                is ResultSuccess -> {
                    Logger2.logDebug("refresh sessionKey by API succeeded")
                    Logger2.logInternal("refresh sessionKey by API succeeded : (payload hidden)")

                    val refreshResult = (requestResult.value as JsonElement).asJsonObject

                    // 2. Parse result and update
                    val newKey = getStringOrNull("key", refreshResult) ?: return null
                    // Names that ServiceEntry.fromValue does not recognise are dropped, so the
                    // list can be shorter than the response.
                    val newServices = refreshResult.optStringList("services", emptyList())
                        .mapNotNull { ServiceEntry.fromValue(it) }
                    Compressor(newKey, newServices)
                }
                is CommandResult -> {
                    Logger2.logDebug("refresh sessionKey by API failed : $requestResult")
                    // The request's own error is rethrown, so its code reaches updateSession(),
                    // where 400302 and 400309 pick the next stage.
                    throw requestResult.error
                }
            }
        } else {
            throw SendbirdException(
                "Session refresher has been destroyed.(user logged out)",
                800502
            )
        }

    } catch (e: Exception) {
        throw if (e is SendbirdException) e else SendbirdException(e.message, 800502)
    }

    /**
     * Sends LOGI with the current token and waits up to retryPolicy.waitMillis. A non-success
     * result leaves logiResponse null and ends in the "Didn't receive any response" exception. A
     * LoginErrorCommand rethrows its exception so the code can route the retry. A
     * LoginSessionCommand with no token returns null.
     */
    fun refreshByLogi(): Compressor? {
        val sessionToken = context.store as String?
        val logiCommand = LoginCommand(sessionToken)
        Logger2.logDebug("logiCommand : $logiCommand")

        var logiResponse: ReceiveCommand? = null
        val appContext = context.settings as SessionContext
        val t = appContext.retryPolicy.waitMillis
        val timeoutLock = TimeoutLock("sr-rskbl", TimeoutSpec(t))
        val executor = timeoutLock.executor

        // The callback releases the lock only after writing logiResponse, so the waiting thread
        // reads the reply after await returns.
        appContext.requestQueue.send(true, logiCommand) { response ->
            logiResponse = (response as? ResultSuccess)?.value as? ReceiveCommand
            timeoutLock.release()
        }

        try {
            timeoutLock.await()
        } catch (e: TimeoutException) {
            throw SendbirdException("Timed out on receiving new session key.", 800502)
        } catch (e: InterruptedException) {
            throw SendbirdException("Interrupted on receiving new session key.", 800502)
        } finally {
            executor.shutdown()
        }

        Logger2.logDebug("logiResponse : $logiResponse")
        return when (val response = logiResponse as? LoginBaseCommand) {
            is LoginSessionCommand -> {
                val sessionState = response.sessionState
                val newToken = sessionState.token ?: return null
                val newServices = sessionState.services.mapNotNull { ServiceEntry.fromValue(it) }
                Compressor(newToken, newServices)
            }
            is LoginErrorCommand -> {
                val e = response.exception
                Logger2.logDebug("received error in LOGI response. $e")
                throw e
            }
            else -> {
                throw SendbirdException("Didn't receive any response on session key.", 800502)
            }
        }
    }

    /**
     * When connected, LOGI is tried first, and on failure the API is used unless
     * CaptureUtils.isIgnorableCode matches, in which case the exception is rethrown. When
     * disconnected, the API is used directly. Exceptions from the API path are not caught here.
     */
    @Throws(SendbirdException::class)
    fun refreshSessionKey(): Compressor? {
        val appContext = context.settings as SessionContext
        val isConnected = (context.holder as SessionManagerImpl?)?.isConnected ?: false
        Logger2.logDebug("connected : $isConnected")

        return if (isConnected) {
            try {
                refreshByLogi()
            } catch (e: SendbirdException) {
                if (CaptureUtils.isIgnorableCode(e.code)) throw e
                Logger2.logDebug("refreshed by LOGI exception : ${Logger2.getStackTraceText(e)}")
                refreshByApi()
            }
        } else {
            refreshByApi()
        }
    }

    /**
     * Produces the outcome without notifying anyone, because call() does the dispatch. Checks run
     * in order: a warning code revokes, then a refresh newer than startTime yields
     * SessionRefreshed(false), and otherwise the token and key stages run.
     */
    private fun updateSession(): SessionEvent {
        if (CaptureUtils.isWarningCode(errorCode)) {
            Logger2.logDebug("Revoked error code. $errorCode")

            // Only 400300 and 400301 get their own message. Every other warning code is reported
            // as a revoked token, and errorCode is kept as the exception code.
            val message = when (errorCode) {
                400300 -> "User has been deactivated"
                400301 -> "User is not found"
                else -> "Session token has been revoked"
            }
            return SessionRevoked(SendbirdException(message, errorCode))
        }

        val lastRefreshedAt = (context.queue as AtomicLong).get()
        // Another task finished a refresh after this one was created. false tells call() not to
        // announce it again.
        if (startTime < lastRefreshedAt) {
            Logger2.logDebug("already refreshed.")
            return SessionRefreshed(false)
        }

        var isTokenRefreshUsed = false
        var retryCount = 0
        val sessionToken = context.store as String?
        if (sessionToken.isNullOrEmpty()) {
            Logger2.logDebug("guest login.")
            errorCode = 400309
        }
        // The counter increments before comparing, so the body runs at most three times, and
        // retryCount ends at 4 when all passes fail. Example: 400302 with a good token and key
        // runs both stages in pass 1, sets errorCode to 0 and breaks with retryCount 1. If
        // errorCode is neither 400302 nor 400309, each pass does nothing.
        while (retryCount++ < 3) {
            Logger2.logDebug("retryCount : $retryCount,  tokenExpired : ${errorCode == 400302}, keyExpired : ${errorCode == 400309}")
            // 1. Handle token and keyExpire
            if (errorCode == 400302) {
                // expired token
                // Fetch a new token.
                val newToken = try {
                    fetchNewToken()
                } catch (e: SendbirdException) {
                    Logger2.logDebug("fetch token exception: $e")
                    return SessionRefreshError(e)
                }
                if (newToken == null) {
                    Logger2.logInfoFormatted("App declined to refresh the session")
                    return SessionRevoked(SendbirdException("App declined to refresh the session", 800500))
                }
                // Storing the token first lets refreshByLogi and refreshByApi send it in this same
                // pass.
                context.store = newToken
                // fetch token success
                errorCode = 400309
                Logger2.logInfoFormatted("token refresh done")
                // This flag makes a 400302 right after the app supplied a token end the loop
                // instead of asking again.
                isTokenRefreshUsed = true
            }

            // 2. Handle sessionKey
            if (errorCode == 400309) {
                try {
                    val newSession = refreshSessionKey()
                    Logger2.logDebug("refresh done: $newSession")
                    val sessionManager = context.holder as SessionManagerImpl?
                    if (!(newSession != null && sessionManager?.session?.setSessionKey2(newSession) == true)) {
                        Logger2.logDebug("Session refreshed without exception, but failed to refresh with the new key. (Failed to get key or services are empty.)")
                        return SessionRefreshError(SendbirdException("Session refreshed without exception, but failed to refresh with the new key. (Failed to get key or services are empty.)", 800502))
                    }
                    // Update session key.
                    errorCode = 0
                    val refreshedAt = context.queue as AtomicLong
                    // Later tasks compare this time with their startTime to skip duplicate
                    // refreshes.
                    refreshedAt.set(System.currentTimeMillis())
                    Logger2.logInfoFormatted("refreshed on : ${refreshedAt.get()}")
                    break
                } catch (e: SendbirdException) {
                    Logger2.logFormatted("refresh exception: $e")
                    // 400309 and 400302 set the stage for the next pass, but a 400302 after a
                    // fresh app token gives up. Other warning codes revoke. Any other code is
                    // swallowed, and the next pass retries with the same errorCode.
                    if (e.code == 400309 || e.code == 400302) {
                        errorCode = e.code
                        if (isTokenRefreshUsed && e.code == 400302) {
                            Logger2.logDebug("Invalid token passed on from SessionHandler.onSessionTokenRequired().")
                            return SessionRefreshError(SendbirdException("Invalid token passed on from SessionHandler.onSessionTokenRequired().", 800502))
                        }
                    } else if (CaptureUtils.isWarningCode(e.code)) {
                        Logger2.logDebug("Invalid token passed on from SessionHandler.onSessionTokenRequired().")
                        return SessionRevoked(e)
                    }
                }
            }

        }
        // Matches only when the passes ran out with a stage code still pending. A break on pass 3
        // leaves errorCode 0, so it does not match.
        if (retryCount >= 3 && (errorCode == 400309 || errorCode == 400302)) {
            Logger2.logDebug("Max retry for updating session key has exceeded.")
            return SessionRefreshError(SendbirdException("Max retry for updating session key has exceeded.", 800502))
        }

        // Also reached when the loop ran with an errorCode outside the two stage codes.
        return SessionRefreshed(true)
    }

    /**
     * Runs the refresh on the caller's thread, then routes the event. When holder is null, nothing
     * is notified and the event is only returned.
     */
    override fun call(): SessionEvent {
        Logger2.logDebug("update job start")
        val result = updateSession()
        Logger2.logDebug("refresh session result: $result, queued count: ${(context.executor as RequestQueue).items.size}")

        val eventProcessor = context.holder as SessionManagerImpl?
        if (eventProcessor != null) {
            Logger2.logDebug("onUpdateSessionTaskFinished: $result")
            when (result) {
                is SessionRefreshed -> {
                    // Only a refresh done by this task is announced; SessionRefreshed(false) stays
                    // silent.
                    if (result.firstRefresh) {
                        val chatMain = eventProcessor.chatMain
                        if (chatMain != null) {
                            Logger2.logDebug("SendbirdChatMain.onSessionRefreshed")
                            val connectionStateManager = chatMain.connectionStateManager
                            if (connectionStateManager != null) {
                                // Calls to the connection state manager go through its own
                                // executor so they run in order with its other work.
                                ExecutorHelper.submit(connectionStateManager.executor) {
                                    connectionStateManager.onSessionRefreshed()
                                }
                            }
                        }
                        CallbackDispatcher.dispatch(null) { handler -> handler.onSessionRefreshed() }
                    }
                }
                is SessionRefreshError -> {
                    val chatMain = eventProcessor.chatMain
                    if (chatMain != null) {
                        val exception = result.exception
                        Logger2.logDebug("SendbirdChatMain.onSessionError")
                        val connectionStateManager = chatMain.connectionStateManager
                        if (connectionStateManager != null) {
                            Logger2.logInfo("csm onSessionRefreshError: $exception")
                            ExecutorHelper.submit(connectionStateManager.executor) {
                                connectionStateManager.onSessionRefreshError(exception)
                            }
                        }
                    }
                    CallbackDispatcher.dispatch(null) { handler -> handler.onSessionError(result.exception) }
                }
                is SessionRevoked -> {
                    val chatMain = eventProcessor.chatMain
                    if (chatMain != null) {
                        // Runs after the disconnect on both branches below.
                        val onDisconnected = { eventProcessor.notifySessionClosed() }
                        Logger2.logDebug("SendbirdChatMain.onSessionClosed")
                        val reason = DisconnectReason.SESSION_TOKEN_REVOKED
                        // Marks chatMain as closing before either disconnect path runs.
                        chatMain.closingState.update(true)
                        val connectionStateManager = chatMain.connectionStateManager
                        Logger2.logFormatted("Disconnect - connectionStateManager exists:${connectionStateManager != null}")
                        if (connectionStateManager != null) {
                            val future = ExecutorHelper.submit(connectionStateManager.executor) {
                                connectionStateManager.disconnect(reason, onDisconnected)
                            }
                            // Blocks until the disconnect has run on the manager's executor. If
                            // submit returns null, there is no wait.
                            future?.get()
                        } else {
                            val chatSessionManager = chatMain.sessionManager
                            val chatContext = chatMain.context
                            Logger2.logDebug(">> deAuthenticateBlocking(), reason: $reason, hasSessionKey=${chatSessionManager.hasSessionKey()} hasSavedSessionKey=${chatSessionManager.hasSavedSessionKey()}, currentUser=${chatContext.currentUser == null}")
                            // Logout is dispatched only while a session key, saved key or current
                            // user remains. onDisconnected runs either way.
                            if (chatSessionManager.hasSessionKey() || chatSessionManager.hasSavedSessionKey() || chatContext.currentUser != null) {
                                chatMain.eventDispatcher.dispatch(LogoutCommand(reason), null, true)
                            }
                            onDisconnected()
                        }
                    }
                }
            }
        }

        // Returned after dispatch so the Callable's caller also sees the outcome.
        return result
    }
}
