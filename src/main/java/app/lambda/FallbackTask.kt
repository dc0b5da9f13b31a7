package app.lambda

import app.chat.command.SendCommand
import app.logging2.Logger2 as SdkLogger
import app.media.MediaUtils
import app.message.BaseMessage2
import app.model2.Logger2
import app.participant.User
import app.request.CommandResult
import app.request.RequestManager
import app.request.ResultSuccess
import app.socket.CommandCallback
import app.socket.SyncMode
import chat.channel.BaseChannel
import chat.channel.OpenChannel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.UserMessageCreateParams
import network.http.ApiEndpoint
import okhttp3.RequestBody
import request.FileRequestParams

/**
 * The fallback of a socket send, in its two roles:
 * - the user message's send through the API, which a socket send falls back to when its params ask
 *   for the fallback API: posted to the channel's messages with the pending message's request id;
 * - the task that sends a command's fallback API request after the command failed over the socket
 *   with a resendable [error]: the API's answer goes to the command's callback, and the command's
 *   request id stops being pending either way. A failed fallback is reported as coming from the
 *   fallback. As a request, the task stands for the request it sends.
 */
class FallbackTask private constructor(
    val context: SessionContext?,
    val channel: BaseChannel?,
    val message: BaseMessage2?,
    val params: UserMessageCreateParams?,
    private val fallbackApi: api.ApiRequest?,
    private val callback: CommandCallback?,
    private val error: SendbirdException?,
    private val manager: RequestManager?,
    private val command: SendCommand?,
    private val kind: Int,
    private val retried: Boolean,
) : api.ApiRequest, FileRequestParams, Runnable {

    constructor(context: SessionContext, channel: BaseChannel, message: BaseMessage2, params: UserMessageCreateParams) :
        this(context, channel, message, params, null, null, null, null, null, 0, false)

    constructor(
        fallbackApi: api.ApiRequest, callback: CommandCallback?, error: SendbirdException, manager: RequestManager,
        command: SendCommand, kind: Int, retried: Boolean,
    ) : this(null, null, null, null, fallbackApi, callback, error, manager, command, kind, retried)

    override fun run() {
        val manager = manager ?: return
        val fallbackApi = fallbackApi ?: return
        val command = command ?: return
        SdkLogger.logFormatted("fallback for [" + command.commandType + "] after " + error)
        val result = manager.sendApiRequest(fallbackApi)
        manager.pendingRequestIds.remove(command.requestId)
        callback?.onResponse(
            when (result) {
                is ResultSuccess -> result
                is CommandResult -> CommandResult(result.error, true)
                else -> result
            }
        )
    }

    override fun getUrl(): String = fallbackApi?.url ?: String.format(
        (if (channel is OpenChannel) ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES else ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES).publicUrl(),
        Logger2.encode(channel!!.url)
    )

    override fun getRequestBody(): RequestBody {
        (fallbackApi as? FileRequestParams)?.let { return it.requestBody }
        val params = params!!
        val obj = JsonObject()
        obj.addProperty("message_type", "MESG")
        obj.addProperty("user_id", context?.currentUser?.userId)
        obj.addProperty("req_id", message?.requestId)
        obj.addProperty("message", params.message)
        obj.addProperty("data", params.data)
        obj.addProperty("custom_type", params.customType)
        if (params.parentMessageId > 0L) {
            obj.addProperty("parent_message_id", params.parentMessageId)
        }
        params.mentionedUserIds?.let { ids -> obj.add("mentioned_user_ids", JsonArray().apply { ids.forEach { add(it) } }) }
        return MediaUtils.toRequestBody(obj)
    }

    override fun getCurrentUser(): User? = if (fallbackApi != null) fallbackApi.currentUser else context?.currentUser

    override fun isCurrentUserRequired(): Boolean = fallbackApi?.isCurrentUserRequired ?: true

    override fun getCustomHeader(): Map<String, String> = fallbackApi?.customHeader ?: emptyMap()

    override fun getHeaders(): Map<String, String> = fallbackApi?.headers ?: emptyMap()

    override fun isSessionKeyRequired(): Boolean = fallbackApi?.isSessionKeyRequired ?: true

    override fun getOkHttpType(): SyncMode = fallbackApi?.okHttpType ?: SyncMode.DEFAULT

    override fun isForegroundRequest(): Boolean = fallbackApi?.isForegroundRequest ?: false

    override fun isLogEnabled(): Boolean = fallbackApi?.isLogEnabled ?: true

    override fun isRetryEnabled(): Boolean = fallbackApi?.isRetryEnabled ?: false

    override fun isRefreshRequired(): Boolean = fallbackApi?.isRefreshRequired ?: false

    override fun isRetryable(): Boolean = fallbackApi?.isRetryable ?: false
}
