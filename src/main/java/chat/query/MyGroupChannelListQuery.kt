/*
 * Describes the request that lists the current user's group channels. The URL is fixed once, when
 * the object is created, from the user's encoded id. getParams turns the scalar options into
 * string parameters, and getListParams returns the list-valued filters. Several parameters depend
 * on each other: metadata values need metadataKey, query_type needs include mode and
 * metadata_order_key needs the alphabetical metadata order. The mutable isFirst flag is the only
 * state that changes between calls and affects getParams.
 */
package chat.query

import app.chat.HiddenChannelFilter
import app.chat.MemberListMode
import app.chat.MemberStateFilter
import app.chat.PublicChannelFilter
import app.chat.QueryType
import app.chat.SearchField
import app.chat.UnreadChannelFilter
import app.model2.Logger2
import app.participant.User
import app.socket.SyncMode
import chat.channel.SuperChannelFilter
import extensions.addParam
import extensions.addParamIf
import network.http.ApiEndpoint
import request.QueryParams

/**
 * Describes the request that lists the current user's group channels. List-valued filters are
 * returned from getListParams and single values from getParams.
 */
internal class MyGroupChannelListQuery(
    private val token: String,
    private val limit: Int,
    private val showEmpty: Boolean,
    private val showFrozen: Boolean,
    private val order: String,
    private val metadataOrderKey: String?,
    private val mode: MemberListMode,
    private val memberIds: List<String>?,
    private val queryType: QueryType,
    private val searchQuery: String?,
    private val searchFields: List<SearchField>?,
    private val customTypeStartsWith: String?,
    private val myMemberStateFilter: MemberStateFilter,
    private val channelUrls: List<String>?,
    private val nameContains: String?,
    private val customTypes: List<String>?,
    private val showMetadata: Boolean,
    private val superChannelFilter: SuperChannelFilter,
    private val publicChannelFilter: PublicChannelFilter,
    private val unreadChannelFilter: UnreadChannelFilter,
    private val hiddenChannelFilter: HiddenChannelFilter,
    private val metadataKey: String?,
    private val metadataValues: List<String>?,
    private val metadataValueStartsWith: String?,
    private val includeChatNotification: Boolean,
    private val createdBefore: Long?,
    private val createdAfter: Long?,
    private val userSdk: User?,
    private val okHttpType: SyncMode
) : QueryParams {

    /**
     * While true, getParams adds is_explicit_request=true. The flag is public and mutable, so its
     * value at the moment getParams is called decides whether that parameter appears.
     */
    var isFirst = true
    /**
     * The user id is URL-encoded before it is placed into the endpoint template, and the result is
     * computed only once.
     */
    private val url: String = String.format(
        ApiEndpoint.USERS_USERID_MYGROUPCHANNELS.publicUrl(),
        Logger2.urlEncode(userSdk?.userId)
    )

    override fun getCurrentUser(): User? {
        return userSdk
    }

    override fun isForegroundRequest(): Boolean {
        // Only BACK_SYNC counts as a background request; every other mode is treated as
        // foreground.
        return okHttpType != SyncMode.BACK_SYNC
    }

    override fun getUrl(): String {
        return url
    }

    override fun isCurrentUserRequired(): Boolean {
        return true
    }

    override fun isSessionKeyRequired(): Boolean {
        return true
    }

    override fun getCustomHeader(): Map<String, String> {
        return emptyMap()
    }

    override fun isLogEnabled(): Boolean {
        return true
    }

    override fun isRetryEnabled(): Boolean {
        return true
    }

    override fun getListParams(): Map<String, List<String>> {
        val ids = mutableMapOf<String, List<String>>()
        // In ALL mode member ids are never sent. In any other mode the ids go under the mode's own
        // value as key, and only when the list is non-empty.
        if (mode != MemberListMode.ALL) {
            if (!memberIds.isNullOrEmpty()) {
                ids[mode.value] = memberIds
            }
        }
        if (!channelUrls.isNullOrEmpty()) {
            ids["channel_urls"] = channelUrls
        }

        if (!customTypes.isNullOrEmpty()) {
            ids["custom_types"] = customTypes
        }

        // metadata_values is only sent together with a metadata key, which getParams adds as
        // metadata_key.
        if (metadataKey != null && !metadataValues.isNullOrEmpty()) {
            ids["metadata_values"] = metadataValues
        }
        return ids
    }

    override fun getOkHttpType(): SyncMode {
        return okHttpType
    }

    override fun getParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params["token"] = token
        params["limit"] = limit.toString()
        // Read receipts, delivery receipts and members are always requested; the caller cannot
        // turn them off.
        params["show_read_receipt"] = true.toString()
        params["show_delivery_receipt"] = true.toString()
        params["show_member"] = true.toString()
        params["show_empty"] = showEmpty.toString()
        params["show_frozen"] = showFrozen.toString()
        params["show_metadata"] = showMetadata.toString()
        params["include_chat_notification"] = includeChatNotification.toString()
        params["distinct_mode"] = "all"

        params["order"] = order

        // metadata_order_key is sent only with this one ordering and is ignored for every other
        // order.
        if (order == "metadata_value_alphabetical") {
            params.addParam("metadata_order_key", metadataOrderKey)
        }

        params.addParam("custom_type_startswith", customTypeStartsWith)

        params["member_state_filter"] = myMemberStateFilter.value
        params.addParam("name_contains", nameContains)

        // query_type is sent only in include mode, where it says whether channels must contain all
        // listed members (AND) or any of them (OR).
        if (mode == MemberListMode.MEMBERS_ID_INCLUDE_IN) {
            val typeParam = when(queryType) {
                QueryType.AND -> "AND"
                QueryType.OR -> "OR"
            }
            params["query_type"] = typeParam
        }

        params.addParam("search_query", searchQuery)
        // Only channel-name and member-nickname fields are mapped, always in that fixed order. For
        // example, [MEMBER_NICKNAME, CHANNEL_NAME] gives "channel_name,member_nickname". An empty
        // result adds no search_fields parameter.
        searchFields?.let { fields ->
            val fieldsList = mutableListOf<String>()
            if (fields.contains(SearchField.CHANNEL_NAME)) fieldsList.add("channel_name")
            if (fields.contains(SearchField.MEMBER_NICKNAME)) fieldsList.add("member_nickname")
            params.addParamIf("search_fields", fieldsList.joinToString(",")) { fieldsList.isNotEmpty() }
        }

        params.addParam("super_mode", superChannelFilter.value)
        params.addParam("public_mode", publicChannelFilter.value)
        params.addParam("unread_filter", unreadChannelFilter.value)
        params.addParam("hidden_mode", hiddenChannelFilter.value)
        params.addParam("metadata_key", metadataKey)
        // The prefix is sent only when a metadata key is set and the prefix itself is non-empty.
        if (metadataKey != null && !metadataValueStartsWith.isNullOrEmpty()) {
            params["metadata_value_startswith"] = metadataValueStartsWith
        }

        params.addParamIf("is_explicit_request", true.toString()) { isFirst }

        params.addParam("created_before", createdBefore?.toString())
        params.addParam("created_after", createdAfter?.toString())

        // Channels the user has left are always excluded from the list.
        params.addParam("include_left_channel", false.toString())
        return params
    }
}
