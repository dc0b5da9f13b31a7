/*
 * Models a file message that is built either from server JSON or from create params for a message
 * still waiting to be sent. Parsed messages take file data from a nested "file" object or
 * top-level fields, and pending ones leave those empty and read everything through the params. The
 * getters look first in the send params, then in any scheduled params, then in the parsed fields,
 * and both toJson and toString use that resolved view. The private helper builds the pending
 * sender from the current user and their channel role.
 */
package app.message

import app.groupchannel.ChannelManager
import app.lambda.SessionContext
import app.participant.Sender as RoleRequest
import app.participant.User
import app.util2.addIfNotNull
import app.util2.getBooleanOrNull
import app.util2.getJsonObjectOrNull
import app.util2.optBoolean
import app.util2.optInt
import app.util2.optJsonArray
import app.util2.optString
import app.request.RequestIdGenerator
import chat.channel.BaseChannel
import chat.channel.MessageType
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import app.gson.GsonHolder
import json.toJsonArray

internal class FileMessage : BaseMessage {
    val url: String
    val requireAuth: Boolean
    val name: String
    val size: Int
    val type: String
    val params: FileMessageCreateParams?
    val thumbnails: List<MessageThumbnail>
    val customThumbnails: ArrayList<MessageThumbnail>?

    /** Local values kept with the message (not sent), copied onto a resent copy. */
    val extras: MutableMap<String, Any?> = LinkedHashMap()

    constructor(context: SessionContext, channelManager: ChannelManager, obj: JsonObject) : super(context, channelManager, obj) {
        val fileObj = getJsonObjectOrNull("file", obj)
        // When a "file" object is present its fields are used, otherwise the same keys are read
        // from the message object itself.
        url = fileObj?.optString("url", "") ?: obj.optString("url", "")
        // Unlike the other fields, a nested file object without "require_auth" still falls back to
        // the top-level flag, because getBooleanOrNull yields null there.
        requireAuth = fileObj?.getBooleanOrNull("require_auth") ?: obj.optBoolean("require_auth", false)
        name = fileObj?.optString("name", "File") ?: obj.optString("name", "File")
        size = fileObj?.optInt("size", 0) ?: obj.optInt("size", 0)
        type = fileObj?.optString("type", "") ?: obj.optString("type", "")

        val paramsObj = getJsonObjectOrNull("params", obj)
        params =
            if (paramsObj != null) GsonHolder.gson.fromJson(paramsObj, FileMessageCreateParams::class.java) else null

        // Object entries become full thumbnails, string entries become thumbnails with zero sizes
        // and that string as their URL, and any other element such as a number or null is dropped.
        thumbnails = obj.optJsonArray("thumbnails", JsonArray()).mapNotNull { item ->
            when (item) {
                is JsonObject -> MessageThumbnail(context, item, requireAuth)
                is JsonPrimitive -> if (item.isString) MessageThumbnail(
                    context,
                    requireAuth,
                    0,
                    0,
                    item.asString
                ) else null
                else -> null
            }
        }
        customThumbnails = null
    }

    /**
     * A pending message gets a fresh request id from the shared counter, the current time and
     * PENDING status. Its file fields stay empty because the getters read them from params.
     */
    constructor(context: SessionContext, channelManager: ChannelManager, channel: BaseChannel, params: FileMessageCreateParams) :
            super(
        context,
        channelManager,
        channel,
        RequestIdGenerator.counter.incrementAndGet().toString(),
        System.currentTimeMillis(),
        roleRequestFor(context, channel, context.currentUser),
        SendStatus.PENDING
    ) {
        url = ""
        // requireAuth must be assigned before customThumbnails is built below, since each custom
        // thumbnail is created with it (always false here).
        requireAuth = false
        name = ""
        size = 0
        type = ""

        thumbnails = emptyList()
        customThumbnails = params.thumbnailSizes?.mapTo(arrayListOf()) {
            MessageThumbnail(context, requireAuth, it.maxWidth, it.maxHeight)
        }
        this.params = params
    }

    override fun toJson(): JsonObject {
        val json = super.toJson()
        json.addProperty("type", MessageType.FILE.value)
        json.addProperty("require_auth", requireAuth)
        // The resolved getters are written, not the raw fields, so a pending message serializes
        // the name, URL, size and type from its params.
        val fileObj = JsonObject().apply {
            addProperty("url", plainUrl)
            addProperty("name", fileName)
            addProperty("type", mimeType)
            addProperty("size", fileSize)
            addProperty("data", data)
        }
        json.add("file", fileObj)

        // Requested thumbnail sizes take priority over parsed thumbnails, here and in toString.
        val _thumbnails = customThumbnails ?: thumbnails
        json.add("thumbnails", _thumbnails.map { it.toJson() }.toJsonArray())
        json.addIfNotNull("params", params?.let { GsonHolder.gson.toJsonTree(it) })

        return json
    }

    override val displayName: String get() = fileName

    /**
     * For example, a pending message with params.fileName "a.png" reports "a.png", while a parsed
     * message with no params and no name reports "File".
     */
    val fileName: String
        get() = params?.fileName ?: scheduledParams?.fileName ?: name

    val plainUrl: String
        get() = params?.fileUrl ?: scheduledParams?.fileUrl ?: url

    val scheduledParams: ScheduledFileMessageCreateParams?
        get() = scheduledHolder?.params as? ScheduledFileMessageCreateParams

    val fileSize: Int
        get() = params?.fileSize ?: scheduledParams?.fileSize ?: size

    val mimeType: String
        get() = params?.mimeType ?: scheduledParams?.mimeType ?: type

    // The file URL, with the auth token appended when the file requires authentication.
    val url_: String
        get() = if (requireAuth) {
            "$plainUrl?auth=${context.currentUserId}"
        } else {
            plainUrl
        }

    /**
     * Once the status counts as from the server, no create params are exposed even if they were
     * parsed from JSON.
     */
    override val messageCreateParams: BaseMessageCreateParams?
        get() = if (sendingStatus.isFromServer()) null else params

    override fun toString(): String =
        "${super.toString()}, FileMessage(requireAuth=$requireAuth, name='${this.fileName}', size=$fileSize, " +
                "type='$mimeType', thumbnails=${customThumbnails ?: thumbnails}, fileMessageCreateParams=$params)"
}

// Builds the sender of a pending message from the current user, tagged with the user's role in the channel.
private fun roleRequestFor(context: SessionContext, channel: BaseChannel, user: User?): RoleRequest? {
    // The role is read before the user check, so it is looked up even when there is no current
    // user, and the result is then null.
    val role = channel.myRole

    return user?.let {
        val json = it.toJson()
        json.addProperty("role", role.value)
        RoleRequest(context, json)
    }
}
