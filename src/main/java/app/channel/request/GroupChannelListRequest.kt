package app.channel.request

import app.bugreport.util.EmptyMaps
import app.chat.GroupChannelListQuery
import app.model2.Logger2
import app.participant.User
import app.socket.SyncMode
import network.http.ApiEndpoint
import request.QueryParams
import java.util.LinkedHashMap

/**
 * The next page of the user's group channels as [query] describes it (from its token, with its
 * filters and order). [isActive] marks a request the app asked for itself (is_explicit_request);
 * the channel sync clears it for its background pages.
 */
internal class GroupChannelListRequest(
    val query: GroupChannelListQuery,
    val user: User?,
    val syncMode: SyncMode,
) : api.ApiRequest, QueryParams {
    var isActive: Boolean = true

    override fun getUrl(): String =
        String.format(ApiEndpoint.USERS_USERID_MYGROUPCHANNELS.publicUrl(), Logger2.encode(user?.userId ?: ""))

    override fun getParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["token"] = query.token
        params["limit"] = query.limit.toString()
        params["order"] = query.order.name.lowercase()
        params["show_member"] = "true"
        params["show_read_receipt"] = "true"
        params["show_delivery_receipt"] = "true"
        params["show_empty"] = query.includeEmpty.toString()
        params["show_frozen"] = query.includeFrozen.toString()
        params["show_metadata"] = query.includeMetadata.toString()
        params["super_mode"] = query.superChannelFilter.value
        params["public_mode"] = query.publicChannelFilter.value
        params["unread_filter"] = query.unreadChannelFilter.value
        params["hidden_mode"] = query.hiddenChannelFilter.value
        params["member_state_filter"] = query.myMemberStateFilter.value
        query.metaDataOrderKeyFilter?.let { params["metadata_order_key"] = it }
        query.customTypeStartsWithFilter?.let { params["custom_type_startswith"] = it }
        query.channelNameContainsFilter?.let { params["name_contains"] = it }
        if (isActive) params["is_explicit_request"] = "true"
        return params
    }

    override fun getListParams(): Map<String, List<String>> {
        val params = LinkedHashMap<String, List<String>>()
        query.channelUrlsFilter?.takeIf { it.isNotEmpty() }?.let { params["channel_urls"] = it }
        query.customTypesFilter?.takeIf { it.isNotEmpty() }?.let { params["custom_types"] = it }
        return params
    }

    override fun getCurrentUser(): User? = user
    override fun isCurrentUserRequired(): Boolean = true
    override fun isForegroundRequest(): Boolean = false
    override fun getOkHttpType(): SyncMode = syncMode
    override fun getHeaders(): Map<String, String> = EmptyMaps.EMPTY
    override fun getCustomHeader(): Map<String, String> = EmptyMaps.EMPTY
    override fun isLogEnabled(): Boolean = true
    override fun isSessionKeyRequired(): Boolean = true
    override fun isRetryable(): Boolean = true
    override fun isRetryEnabled(): Boolean = true
    override fun isRefreshRequired(): Boolean = false
}
