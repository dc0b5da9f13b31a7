package app.channel.request

import app.bugreport.util.EmptyMaps
import app.model2.Logger2
import app.participant.User
import app.socket.SyncMode
import network.http.ApiEndpoint
import network.request.QueryParams
import java.util.LinkedHashMap

/**
 * Builds the details query for one channel. Public chats use a different endpoint base and skip
 * the token.
 */
internal class ChannelDetailRequest(channelUrl: String, isPublicChat: Boolean, val showLatestMessage: Boolean) :
    QueryParams {
    /**
     * The channel URL goes through Logger2.encode before it fills the endpoint template.
     */
    override val url: String =
        String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL.url(isPublicChat), Logger2.encode(channelUrl))

    override val user: User?
        get() = null
    override val isLogged: Boolean
        get() = false
    override val priority: SyncMode
        get() = SyncMode.DEFAULT
    override val headers: Map<String, String>
        get() = EmptyMaps.EMPTY
    override val isSecure: Boolean
        get() = true
    override val options: Map<String, String>
        get() = EmptyMaps.EMPTY

    override val params: Map<String, String>
        get() {
            // LinkedHashMap keeps the parameters in the order they are added here.
            val params = LinkedHashMap<String, String>()
            params["member"] = true.toString()
            params["show_read_receipt"] = true.toString()
            params["show_delivery_receipt"] = true.toString()
            params["show_latest_message"] = showLatestMessage.toString()
            return params
        }
    override val isAuthRequired: Boolean
        get() = true

    /**
     * Only non-public chats need a token.
     */
    override val requiresToken: Boolean = !isPublicChat

    override val isRetryable: Boolean
        get() = true
}
