/*
 * Splits one users page query in two: getParams gives the single values token and limit, and
 * getListParams gives the repeated user ids and metadata values. Both methods check the metadata
 * key and its values together, so neither goes out without the other. The request needs a session
 * key but no current user, and it is marked retryable.
 */
package api

import app.bugreport.util.EmptyMaps
import app.participant.User
import app.socket.SyncMode
import network.http.ApiEndpoint
import request.QueryParams
import java.util.LinkedHashMap

/**
 * One page of the application's users: from [token] (empty for the first page), at most [limit],
 * filtered by user ids and by a metadata key with its values when they are given.
 */
class UserListRequest(
    val token: String,
    val limit: Int,
    val userIds: List<String?>?,
    val metaDataKey: String?,
    val metaDataValues: List<String>?,
) : ApiRequest, QueryParams {
    override fun getUrl(): String = ApiEndpoint.USERS.publicUrl()

    override fun getCurrentUser(): User? = null
    override fun isForegroundRequest(): Boolean = false
    override fun getOkHttpType(): SyncMode = SyncMode.DEFAULT
    override fun getHeaders(): Map<String, String> = EmptyMaps.EMPTY
    override fun isLogEnabled(): Boolean = true
    override fun getCustomHeader(): Map<String, String> = EmptyMaps.EMPTY

    override fun getParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["token"] = token
        params["limit"] = limit.toString()
        // With key "tier" and values ["a","b"], this sends metadatakey=tier, and getListParams
        // sends metadatavalues_in=[a,b]. With empty or null values, neither is sent.
        if (!metaDataKey.isNullOrEmpty() && !metaDataValues.isNullOrEmpty()) {
            params["metadatakey"] = metaDataKey
        }
        return params
    }

    override fun getListParams(): Map<String, List<String>> {
        val params = LinkedHashMap<String, List<String>>()
        // Null ids are dropped first, so a list holding only nulls sends no user_ids.
        val ids = userIds?.filterNotNull()
        if (!ids.isNullOrEmpty()) {
            params["user_ids"] = ids
        }
        if (!metaDataKey.isNullOrEmpty() && !metaDataValues.isNullOrEmpty()) {
            params["metadatavalues_in"] = metaDataValues
        }
        return params
    }

    override fun isCurrentUserRequired(): Boolean = false
    override fun isSessionKeyRequired(): Boolean = true
    override fun isRetryable(): Boolean = true
    override fun isRetryEnabled(): Boolean = true
    override fun isRefreshRequired(): Boolean = false
}
