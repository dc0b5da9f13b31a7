package network.request

import app.participant.User
import app.socket.SyncMode
import okhttp3.RequestBody

/**
 * A chat POST request with a form body: its URL, the body, its headers, whether it needs the
 * session and the user, whether it goes out as multipart, whether it is cached and retried, and on
 * which client type it runs.
 */
interface FileRequestParams {
    val requestUrl: String
    val isRetryable: Boolean
    val headers: Map<String, String>
    val requiresSession: Boolean
    val requiresUser: Boolean
    val syncMode: SyncMode

    fun userInfo(): User?

    fun toFormData(): RequestBody

    fun isMultipart(): Boolean

    fun isCacheable(): Boolean
}
