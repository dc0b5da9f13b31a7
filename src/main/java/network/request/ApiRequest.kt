package network.request

import app.participant.User
import app.socket.SyncMode
import okhttp3.RequestBody

/**
 * A chat API request with a JSON body: its URL, the user it is made for, whether it needs a
 * token, its priority and how it is sent (authenticated, its own headers, secure, logged,
 * retried).
 */
interface ApiRequest {
    val url: String?
    val user: User?
    val requiresToken: Boolean
    val priority: SyncMode
    val isAuthRequired: Boolean
    val headers: Map<String, String>
    val isSecure: Boolean
    val isLogged: Boolean
    val isRetryable: Boolean

    fun toJson(): RequestBody
}
