/*
 * Describes a read request for one group channel. The URL is built once, from the public or
 * non-public endpoint template with the encoded channel URL filled in. The query always asks for
 * members and for read and delivery receipts, while the latest-message flag follows the
 * constructor argument. A session key is needed only when the chat is not public.
 */
package app.channel.request

import app.bugreport.util.EmptyMaps
import app.model2.Logger2
import app.participant.User
import app.socket.SyncMode
import network.http.ApiEndpoint
import request.QueryParams
import java.util.LinkedHashMap

internal class ChannelDetailRequest(channelUrl: String, isPublicChat: Boolean, val showLatestMessage: Boolean) :
    api.ApiRequest, QueryParams {
    /**
     * Formatted once at construction, so the channel URL cannot change for the life of the
     * request.
     */
    private val url: String =
        String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL.url(isPublicChat), Logger2.encode(channelUrl))

    override fun getUrl(): String = url

    override fun getCurrentUser(): User? = null
    override fun isForegroundRequest(): Boolean = false
    override fun getOkHttpType(): SyncMode = SyncMode.DEFAULT
    override fun getHeaders(): Map<String, String> = EmptyMaps.EMPTY
    override fun isLogEnabled(): Boolean = true
    override fun getCustomHeader(): Map<String, String> = EmptyMaps.EMPTY

    override fun getListParams(): Map<String, List<String>> = emptyMap()

    /**
     * The LinkedHashMap keeps insertion order, so iteration yields member, show_read_receipt,
     * show_delivery_receipt, then show_latest_message. For example, showLatestMessage false makes
     * the last value "false".
     */
    override fun getParams(): Map<String, String> {
            val params = LinkedHashMap<String, String>()
            params["member"] = true.toString()
            params["show_read_receipt"] = true.toString()
            params["show_delivery_receipt"] = true.toString()
            params["show_latest_message"] = showLatestMessage.toString()
            return params
        }
    override fun isCurrentUserRequired(): Boolean = true

    /**
     * Derived from isPublicChat at construction, so a public chat request never asks for a session
     * key.
     */
    private val requiresToken: Boolean = !isPublicChat

    override fun isSessionKeyRequired(): Boolean = requiresToken

    override fun isRetryable(): Boolean = true

    override fun isRetryEnabled(): Boolean = true

    override fun isRefreshRequired(): Boolean = false
}
