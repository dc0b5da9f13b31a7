package app.lambda

import session.SessionEvent
import java.util.concurrent.Future

/**
 * The chat connection as its users see it: its id and state, a way to run a connection task, and
 * the session key the API requests carry (none until a login gives one).
 */
interface SessionConnection {
    val connectionId: String
    val isConnected: Boolean
    val isConnecting: Boolean
    val isReconnecting: Boolean

    fun submitTask(taskId: Int): Future<*>

    /** Whether a web socket is open to send over. */
    val isAvailableWebSocket: Boolean
        get() = isConnected

    val sessionKey: String?
        get() = null

    fun hasSessionKey(): Boolean = !sessionKey.isNullOrEmpty()

    /** Whether the key may still be used (it is there, and the socket is not being rebuilt). */
    val isSessionValid: Boolean
        get() = hasSessionKey() && !isReconnecting

    /** The session refresh started for an API error code, or null when this connection has none to start. */
    fun refreshSession(code: Int): Future<SessionEvent>? = null

    /** A login refused for the session's key (expired or revoked): the session is refreshed. */
    fun onSessionError(code: Int) {
        refreshSession(code)
    }
}
