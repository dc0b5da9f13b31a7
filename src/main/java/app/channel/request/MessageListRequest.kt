package app.channel.request

import app.bugreport.util.EmptyMaps
import app.model2.Logger2
import app.participant.User
import app.socket.SyncMode
import com.sendbird.android.params.MessageListParams
import network.http.ApiEndpoint
import request.QueryParams
import java.util.LinkedHashMap

/**
 * The messages of a group channel around a time: up to the params' previous and next counts
 * before and after [ts], of the params' type, with the replies the params ask for.
 */
internal class MessageListRequest(channelUrl: String, private val ts: Long, private val listParams: MessageListParams) :
    api.ApiRequest, QueryParams {
    private val url: String =
        String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.url(false), Logger2.encode(channelUrl))

    override fun getUrl(): String = url

    override fun getCurrentUser(): User? = null
    override fun isForegroundRequest(): Boolean = false
    override fun getOkHttpType(): SyncMode = SyncMode.DEFAULT
    override fun getHeaders(): Map<String, String> = EmptyMaps.EMPTY
    override fun isLogEnabled(): Boolean = true
    override fun getCustomHeader(): Map<String, String> = EmptyMaps.EMPTY

    override fun getListParams(): Map<String, List<String>> = emptyMap()

    override fun getParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["is_sdk"] = true.toString()
        params["message_ts"] = ts.toString()
        params["prev_limit"] = listParams.previousResultSize.toString()
        params["next_limit"] = listParams.nextResultSize.toString()
        // The type filter ALL has an empty value and sends no message_type.
        val type = listParams.messageTypeFilter.value
        if (type.isNotEmpty()) params["message_type"] = type
        params["include_reply_type"] = listParams.replyType.value
        return params
    }

    override fun isCurrentUserRequired(): Boolean = true
    override fun isSessionKeyRequired(): Boolean = true
    override fun isRetryable(): Boolean = true
    override fun isRetryEnabled(): Boolean = true
    override fun isRefreshRequired(): Boolean = false
}
