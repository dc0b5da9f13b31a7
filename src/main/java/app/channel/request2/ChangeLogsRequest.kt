/*
 * Builds the query for fetching the change logs of the current user's group channels, anchored
 * either by a token or by a change timestamp. The constructor fixes the URL from the user id,
 * stores the sync mode and the anchor, and derives isSyncable. Each read of params or extraParams
 * rebuilds the map from the stored ChangeLogsParams and the mutable active flag. apiRequest wraps
 * these same members in the interface the request queue takes, so both views always report the
 * same values.
 */
package app.channel.request2

import app.model2.Logger2
import app.params.ChangeLogsParams
import app.participant.User
import app.result.DeleteFailure
import app.result.DeleteResult
import app.result.DeleteSuccess
import app.socket.SyncMode
import app.utils.CacheDirs
import network.http.ApiEndpoint
import network.request.QueryParams

/**
 * Request to be sent for channel change logs
 *
 */
class ChangeLogsRequest(
    token: DeleteResult,
    changeLogsParams: ChangeLogsParams,
    val cu: User?,
    httpType: SyncMode
) : QueryParams {
    private val changeLogsParams: ChangeLogsParams

    override val requestUrl: String

    /**
     * Sent as is_explicit_request. It starts true in init, and callers may change it before params
     * is read.
     */
    var active: Boolean

    private val okHttpType: SyncMode

    /**
     * Pagination anchor: a DeleteSuccess supplies the token parameter, and a DeleteFailure
     * supplies the change_ts parameter.
     */
    private val token: DeleteResult

    override val requiresSession = true
    override fun userInfo(): User? {
        return cu
    }

    /**
     * Set once in init, and false only for SyncMode.BACK_SYNC.
     */
    override val isSyncable: Boolean

    override val isRetryable = true

    override val extraParams: Map<String, Any>
        get() {
            val params: MutableMap<String, Any> = HashMap()
            // custom_types goes in extraParams rather than params because it is a collection. Its
            // non-emptiness is passed as the condition.
            val custTypes = changeLogsParams.getCustomTypes()
            if (custTypes != null) {
                CacheDirs.putIf(
                    params,
                    "custom_types",
                    custTypes
                ) { custTypes.isNotEmpty() }
            }
            return params
        }

    override val params: Map<String, String>
        get() {
            val params: MutableMap<String, String> = HashMap()
            val tokenValue = token
            // At most one anchor is written. For example, a DeleteFailure holding 12345 yields
            // change_ts=12345 and no token. Any other DeleteResult subtype writes neither key.
            if (tokenValue is DeleteSuccess) {
                CacheDirs.putIfNotNull(params, "token", tokenValue.value)
            } else if (tokenValue is DeleteFailure) {
                params["change_ts"] = tokenValue.value.toString()
            }

            // Member, read-receipt and delivery-receipt data are requested on every read. The
            // remaining flags mirror changeLogsParams.
            params["show_member"] = "true"
            params["show_read_receipt"] = "true"
            params["show_delivery_receipt"] = "true"
            params["show_empty"] = changeLogsParams.getShowEmpty().toString()
            params["show_frozen"] = changeLogsParams.getShowFrozen().toString()
            params["include_chat_notification"] =
                changeLogsParams.getIncludeChatNotification().toString()
            CacheDirs.putIf(params, "is_explicit_request", "true") { active }
            return params
        }

    override val headers: Map<String, String>
        get() = emptyMap()

    override val requiresUser = true

    override val shouldIncludeParent = true

    override val syncMode: SyncMode
        get() = okHttpType

    // The request as the request queue takes it, answered from this request's own members
    val apiRequest: api.ApiRequest
        get() = object : api.ApiRequest, request.QueryParams {
            override fun getUrl(): String = requestUrl
            override fun getParams(): Map<String, String> = this@ChangeLogsRequest.params
            // Assumes every extraParams value is a List, and sends each element in its string
            // form.
            override fun getListParams(): Map<String, List<String>> =
                extraParams.mapValues { (_, value) -> (value as List<*>).map { it.toString() } }
            override fun getCurrentUser(): User? = cu
            override fun isCurrentUserRequired(): Boolean = requiresUser
            override fun isForegroundRequest(): Boolean = false
            override fun getOkHttpType(): SyncMode = syncMode
            override fun getHeaders(): Map<String, String> = this@ChangeLogsRequest.headers
            // Both plain and custom headers come from the same empty headers map.
            override fun getCustomHeader(): Map<String, String> = this@ChangeLogsRequest.headers
            override fun isLogEnabled(): Boolean = true
            override fun isSessionKeyRequired(): Boolean = requiresSession
            override fun isRetryable(): Boolean = this@ChangeLogsRequest.isRetryable
            override fun isRetryEnabled(): Boolean = this@ChangeLogsRequest.isRetryable
            override fun isRefreshRequired(): Boolean = false
        }

    /**
     * Constructor for this request object
     *
     * @param token            - Used for token based pagination
     * @param changeLogsParams - Params to be added in the request
     * @param cu               - User information if explicitly set
     * @param httpType        - The okhttp type for the request
     */
    init {
        this.active = true
        this.token = token
        this.changeLogsParams = changeLogsParams
        // The endpoint pattern is filled with the encoded user id of cu.
        this.requestUrl = String.format(
            ApiEndpoint.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(),
            Logger2.encode(if (cu != null) cu.userId else null)
        )
        this.okHttpType = httpType
        this.isSyncable = okHttpType !== SyncMode.BACK_SYNC
    }
}
