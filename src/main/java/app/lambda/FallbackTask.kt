package app.lambda

import app.media.MediaUtils
import app.message.BaseMessage2
import app.model2.Logger2
import app.participant.User
import app.socket.SyncMode
import chat.channel.BaseChannel
import chat.channel.OpenChannel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.params.UserMessageCreateParams
import network.http.ApiEndpoint
import okhttp3.RequestBody
import request.FileRequestParams

/**
 * The user message's send through the API, which a socket send falls back to when its params ask
 * for the fallback API: posted to the channel's messages with the pending message's request id.
 */
class FallbackTask(
    val context: SessionContext,
    val channel: BaseChannel,
    val message: BaseMessage2,
    val params: UserMessageCreateParams,
) : api.ApiRequest, FileRequestParams {

    override fun getUrl(): String = String.format(
        (if (channel is OpenChannel) ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES else ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES).publicUrl(),
        Logger2.encode(channel.url)
    )

    override fun getRequestBody(): RequestBody {
        val obj = JsonObject()
        obj.addProperty("message_type", "MESG")
        obj.addProperty("user_id", context.currentUser?.userId)
        obj.addProperty("req_id", message.requestId)
        obj.addProperty("message", params.message)
        obj.addProperty("data", params.data)
        obj.addProperty("custom_type", params.customType)
        if (params.parentMessageId > 0L) {
            obj.addProperty("parent_message_id", params.parentMessageId)
        }
        params.mentionedUserIds?.let { ids -> obj.add("mentioned_user_ids", JsonArray().apply { ids.forEach { add(it) } }) }
        return MediaUtils.toRequestBody(obj)
    }

    override fun getCurrentUser(): User? = context.currentUser

    override fun isCurrentUserRequired(): Boolean = true

    override fun getCustomHeader(): Map<String, String> = emptyMap()

    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun isSessionKeyRequired(): Boolean = true

    override fun getOkHttpType(): SyncMode = SyncMode.DEFAULT

    override fun isForegroundRequest(): Boolean = false

    override fun isLogEnabled(): Boolean = true

    override fun isRetryEnabled(): Boolean = false

    override fun isRefreshRequired(): Boolean = false

    override fun isRetryable(): Boolean = false
}
