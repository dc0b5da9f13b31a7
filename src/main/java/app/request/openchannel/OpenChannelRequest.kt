package app.request.openchannel

import app.bugreport.util.EmptyMaps
import app.model2.Logger2
import app.participant.User
import app.socket.SyncMode
import network.http.ApiEndpoint
import request.QueryParams

/**
 * Fetches one channel that is not a plain group channel: a feed channel (kind 0, served under its
 * group channel) or an open channel (kind 1). Public chats use the public endpoint base and skip
 * the session key.
 */
internal class OpenChannelRequest(val kind: Int, channelUrl: String, isPublicChat: Boolean) :
    api.ApiRequest, QueryParams {

    private val url: String = String.format(
        (if (kind == 1) ApiEndpoint.OPENCHANNELS_CHANNELURL else ApiEndpoint.GROUPCHANNELS_CHANNELURL).url(isPublicChat),
        Logger2.encode(channelUrl)
    )

    private val requiresSessionKey: Boolean = !isPublicChat

    override fun getUrl(): String = url

    override fun getParams(): Map<String, String> = EmptyMaps.EMPTY

    override fun getListParams(): Map<String, List<String>> = emptyMap()

    override fun getCurrentUser(): User? = null

    override fun isCurrentUserRequired(): Boolean = true

    override fun getCustomHeader(): Map<String, String> = EmptyMaps.EMPTY

    override fun getHeaders(): Map<String, String> = EmptyMaps.EMPTY

    override fun isSessionKeyRequired(): Boolean = requiresSessionKey

    override fun getOkHttpType(): SyncMode = SyncMode.DEFAULT

    override fun isForegroundRequest(): Boolean = false

    override fun isLogEnabled(): Boolean = true

    override fun isRetryEnabled(): Boolean = true

    override fun isRetryable(): Boolean = true

    override fun isRefreshRequired(): Boolean = false
}
