package requests

import app.bugreport.util.EmptyMaps
import app.participant.User
import app.socket.SyncMode
import network.http.ApiEndpoint
import request.QueryParams

/**
 * The request the request queue sends when a login starts syncing: a one-user query that goes out
 * on the HTTP client of [mode] (the default one, and the back-sync one when local caching is on),
 * so that client's connection is open before the sync's own requests. Its answer is not used.
 */
class SyncRequest(private val mode: SyncMode) : api.ApiRequest, QueryParams {
    override fun getUrl(): String = ApiEndpoint.USERS.url(false)

    override fun getParams(): Map<String, String> = mapOf("limit" to "1")

    override fun getListParams(): Map<String, List<String>> = emptyMap()

    override fun getCurrentUser(): User? = null
    override fun isCurrentUserRequired(): Boolean = false
    override fun getCustomHeader(): Map<String, String> = EmptyMaps.EMPTY
    override fun getHeaders(): Map<String, String> = EmptyMaps.EMPTY
    override fun isSessionKeyRequired(): Boolean = true
    override fun getOkHttpType(): SyncMode = mode
    override fun isForegroundRequest(): Boolean = false
    override fun isLogEnabled(): Boolean = true
    override fun isRetryEnabled(): Boolean = false
    override fun isRefreshRequired(): Boolean = false
    override fun isRetryable(): Boolean = false
}
