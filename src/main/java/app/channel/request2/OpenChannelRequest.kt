/*
 * Builds the query for loading a page of messages around an anchor in an open or group channel.
 * The constructor decodes defaultsMask, resolves the sync mode and fixes the endpoint URL. Each
 * read of params or extraParams recomputes the map from the stored MessageListParams. Collection
 * filters go to extraParams, while scalar options and include flags go to params. FlagSupplier
 * reads this request's fields back as lazy conditions.
 */
package app.channel.request2

import app.model2.Logger2
import app.params.MessageListParams
import app.participant.User
import app.result.DeleteFailure
import app.result.DeleteResult
import app.result.DeleteSuccess
import app.socket.SyncMode
import app.utils.CacheDirs
import chat.channel.MessageType
import network.http.ApiEndpoint
import network.request.QueryParams

/**
 * Message list request of an open or a group channel.
 * Bit 0x20 of `defaultsMask` includes the parent, bit 0x100 falls back to [SyncMode.DEFAULT].
 */
class OpenChannelRequest(
    val isOpenChannel: Boolean,
    channelUrl: String,
    anchorMessage: DeleteFailure,
    params: MessageListParams,
    okHttpType: SyncMode?,
    defaultsMask: Int
) : QueryParams {
    /**
     * Anchor of the page: DeleteSuccess gives message_id, and DeleteFailure gives message_ts.
     */
    private val anchorMessage: DeleteResult
    private val messageParams: MessageListParams
    val continuousFetch = false
    val hasNext = false
    private val parentMessageId: Long = 0L
    private val includeParent: Boolean

    private val okHttpType: SyncMode

    override fun userInfo() = null
    override val isSyncable: Boolean

    override val isRetryable = true

    override val requestUrl: String

    override val extraParams: Map<String, Any?>
        get() {
            // LinkedHashMap keeps insertion order, so custom_types comes before sender_ids. Either
            // key is left out when its collection is null or empty.
            val params: MutableMap<String, Any?> = LinkedHashMap()
            val paramsToURL = messageParams
            val types: Collection<String?>? = paramsToURL.getCustomTypes()
            val senderIds = paramsToURL.getSenderUserIds()?.let { it.toList() }
            if (types != null && !types.isEmpty()) {
                params["custom_types"] = types
            }
            if (senderIds != null && !senderIds.isEmpty()) {
                params["sender_ids"] = senderIds
            }
            return params
        }

    override val params: Map<String, String?>
        get() {
            val params: MutableMap<String, String?> = LinkedHashMap()
            params["is_sdk"] = "true"

            if (parentMessageId > 0) params["parent_message_id"] =
                parentMessageId.toString()

            val anchorResult = anchorMessage
            if (anchorResult is DeleteSuccess) {
                params["message_id"] = anchorResult.value.toString()
            } else if (anchorResult is DeleteFailure) {
                params["message_ts"] = anchorResult.value.toString()
            }

            val queryParams = messageParams
            // The limits and the reverse order are copied directly from messageParams.
            params["prev_limit"] = queryParams.getPreviousResultSize().toString()
            params["next_limit"] = queryParams.getNextResultSize().toString()
            params["reverse"] = queryParams.isReverse().toString()
            // include is true when it is requested or when both sides are fetched. For example,
            // prev 20, next 0 without include gives false, while prev 20, next 20 gives true.
            params["include"] =
                (queryParams.getInclude() || queryParams.getPreviousResultSize() > 0 && queryParams.getNextResultSize() > 0).toString()
            // MessageType.ALL is passed as null, so only narrower types supply a message_type
            // value.
            CacheDirs.putIfNotNull(
                params,
                "message_type",
                (if (queryParams.getMessageType() === MessageType.ALL) null else queryParams.getMessageType()
                    .value)
            )

            val types = queryParams.getCustomTypes()
            // When no custom types are set, the wildcard * is sent in params. When they are set,
            // the list travels in extraParams instead.
            if (types == null || types.isEmpty()) {
                params["custom_types"] = "*"
            }

            val includeOptions = queryParams.getMessageListParams()
            if (includeOptions.getIncludeSortedMetaArray()) params["with_sorted_meta_array"] =
                "true"
            if (includeOptions.getIncludeReactions()) params["include_reactions_summary"] = "true"
            if (includeOptions.getIncludeThreadInfo()) params["include_thread_info"] = "true"
            if (includeOptions.getIncludeParentMessageInfo()) params["include_parent_message_info"] =
                "true"
            params["include_poll_details"] = "true"

            // Message-specific params
            if (queryParams is MessageListParams) {
                params["include_reply_type"] = queryParams.getReplyType().value
                // Subchannel-only filtering is requested only for open channels.
                if (queryParams.isIncludeSubchannelMessageSendingOnly() && isOpenChannel) {
                    params["show_subchannel_messages_only"] = "true"
                }
            }

            // These two entries use FlagSupplier indexes 0 and 1 as their conditions, reading
            // continuousFetch and hasNext.
            CacheDirs.putIf(
                params,
                "checking_continuous_messages",
                continuousFetch.toString(),
                FlagSupplier(this, 0)
            )
            CacheDirs.putIf(params, "checking_has_next", hasNext.toString(), FlagSupplier(this, 1))
            return params
        }

    override val headers: Map<String, String>
        get() = emptyMap()

    override val requiresSession = true

    override val requiresUser = false

    override val shouldIncludeParent: Boolean
        get() = includeParent

    override val syncMode: SyncMode
        get() = okHttpType

    init {
        this.messageParams = params
        this.anchorMessage = anchorMessage
        // Bit 0x20 of defaultsMask sets shouldIncludeParent. For example, a mask of 0x120 sets
        // both this bit and the DEFAULT fallback.
        this.includeParent = (defaultsMask and 0x20) != 0
        // Unless bit 0x100 is set, okHttpType must be non-null, or the !! throws
        // NullPointerException.
        this.okHttpType = if ((defaultsMask and 0x100) != 0) SyncMode.DEFAULT else okHttpType!!
        // Syncable unless the resolved mode is BACK_SYNC.
        this.isSyncable = this.okHttpType !== SyncMode.BACK_SYNC

        val encodedUrl = Logger2.encode(channelUrl)
        val urlPattern = if (isOpenChannel)
            ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES
        else
            ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES
        this.requestUrl = String.format(urlPattern.publicUrl(), encodedUrl)
    }
}
