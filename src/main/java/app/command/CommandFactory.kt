/*
 * fromMessage wraps a message in a private request object, and that object answers every question
 * the request queue asks. The URL and body come from the message itself. The remaining flags
 * require a session key and a current user, and turn off retries and the refresh step.
 */
package app.command

import app.media.MediaUtils
import app.message.BaseMessage2
import app.model2.Logger2
import app.participant.User
import app.socket.SyncMode
import chat.channel.ChannelType
import network.http.ApiEndpoint
import okhttp3.RequestBody
import request.FileRequestParams

/**
 * Builds a message's send through the API: the message, as its JSON with its request id, posted to
 * its channel's messages.
 */
internal object CommandFactory {

    @JvmStatic
    fun fromMessage(message: BaseMessage2): api.ApiRequest = MessageSendRequest(message)

    private class MessageSendRequest(private val message: BaseMessage2) : api.ApiRequest, FileRequestParams {
        // Only an OPEN channel uses the open-channel messages endpoint; every other channel type
        // goes to the group-channel one. The channel URL is encoded before it fills the format's
        // placeholder.
        override fun getUrl(): String = String.format(
            (if (message.channelType == ChannelType.OPEN) ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES else ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES).publicUrl(),
            Logger2.encode(message.channelUrl)
        )

        override fun getRequestBody(): RequestBody {
            val obj = message.toJson()
            // The request id is written into the message's own JSON, so the body carries it next
            // to the message fields.
            obj.addProperty("req_id", message.requestId)
            return MediaUtils.toRequestBody(obj)
        }

        override fun getCurrentUser(): User? = message.context.currentUser
        override fun isCurrentUserRequired(): Boolean = true
        override fun getCustomHeader(): Map<String, String> = emptyMap()
        override fun getHeaders(): Map<String, String> = emptyMap()
        override fun isSessionKeyRequired(): Boolean = true
        override fun getOkHttpType(): SyncMode = SyncMode.DEFAULT
        override fun isForegroundRequest(): Boolean = false
        override fun isLogEnabled(): Boolean = true
        // With both retry switches off, a failed send is not sent again by the queue.
        override fun isRetryEnabled(): Boolean = false
        override fun isRefreshRequired(): Boolean = false
        override fun isRetryable(): Boolean = false
    }
}
