package app.message

import app.groupchannel.ChannelManager
import app.lambda.SessionContext
import app.participant.Sender
import chat.channel.BaseChannel
import chat.channel.ChannelType
import com.google.gson.JsonObject
import com.sendbird.android.params.BaseMessageCreateParams
import poll.Poll

/**
 * A message of a channel: its ids, times, channel, sender and sending status. A message built
 * from server JSON has succeeded; one built locally starts with the status it is given.
 */
abstract class BaseMessage2 {

    val context: SessionContext
    internal val channelManager: ChannelManager

    var messageId = 0L
    /** The request id of a locally sent message; empty for one that came from the server only. */
    var reqId: String
    var createdAt: Long
    var updatedAt = 0L
    var channelUrl: String
    var channelType: ChannelType
    var customType = ""
    var parentMessageId = 0L
    var isReplyToChannel = false
    var autoResendRegistered = false

    private var messageSender: Sender?
    private var status: SendStatus
    private var error = 0

    open val requestId: String
        get() = reqId

    open val sender: Sender?
        get() = messageSender

    open var sendingStatus: SendStatus
        get() = status
        set(value) {
            status = value
        }

    open var errorCode: Int
        get() = error
        set(value) {
            error = value
        }

    /** Only a failed message can be sent again. */
    open val isResendable: Boolean
        get() = sendingStatus == SendStatus.FAILED

    open val messageCreateParams: BaseMessageCreateParams?
        get() = null

    /** The poll the message carries, if any. */
    open var sender2: Poll? = null

    val poll: Poll?
        get() = sender2

    internal constructor(
        context: SessionContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        sender: Sender?,
        status: SendStatus
    ) {
        this.context = context
        this.channelManager = channelManager
        this.reqId = requestId
        this.createdAt = createdAt
        this.channelUrl = channel.url
        this.channelType = channel.type
        this.messageSender = sender
        this.status = status
    }

    internal constructor(context: SessionContext, channelManager: ChannelManager, obj: JsonObject) {
        this.context = context
        this.channelManager = channelManager
        messageId = obj.long("msg_id") ?: obj.long("message_id") ?: 0L
        reqId = obj.string("req_id") ?: obj.string("request_id") ?: ""
        createdAt = obj.long("created_at") ?: 0L
        updatedAt = obj.long("updated_at") ?: 0L
        channelUrl = obj.string("channel_url") ?: ""
        channelType = ChannelType.from(obj.string("channel_type"))
        customType = obj.string("custom_type") ?: ""
        parentMessageId = obj.long("parent_message_id") ?: 0L
        isReplyToChannel = obj.boolean("is_reply_to_channel") ?: false
        messageSender = obj.get("user")?.takeIf { it.isJsonObject }?.let { Sender(context, it.asJsonObject) }
        // A stored pending or failed message keeps its status; anything else came from the server.
        status = obj.string("sending_status")?.let { value -> SendStatus.values().firstOrNull { it.value == value } }
            ?: SendStatus.SUCCEEDED
        error = obj.long("error_code")?.toInt() ?: 0
        silent = obj.boolean("silent") ?: false
        threadInfo = obj.get("thread_info")?.takeIf { it.isJsonObject }?.let { ThreadInfo(context, it.asJsonObject) }
        messageStatus = obj.string("notification_message_status")
            ?.let { value -> MessageStatus.values().firstOrNull { it.value == value } } ?: MessageStatus.NONE
        message = obj.string("message") ?: ""
        data = obj.string("data") ?: ""
    }

    // The message's text and its data string, as the chat screens read them
    var message: String = ""
    var data: String = ""

    // The notification status, the short name used in logs, and the status names of the cache code
    var messageStatus: MessageStatus = MessageStatus.NONE

    var notificationMessageStatus: MessageStatus
        get() = messageStatus
        set(value) {
            messageStatus = value
        }

    var sendStatus: SendStatus
        get() = sendingStatus
        set(value) {
            sendingStatus = value
        }

    /** A silent message changes no unread count and moves no channel up. */
    var silent: Boolean = false

    fun isSilent(): Boolean = silent

    /** The replies under this message, when it heads a thread. */
    var threadInfo: ThreadInfo? = null

    // A scheduled message's schedule: when it goes out and the params it was scheduled with
    class Schedule(val scheduledAt: Long, val params: BaseMessageCreateParams?)

    var scheduledInfo: Schedule? = null

    val scheduledHolder: Schedule?
        get() = scheduledInfo

    // The reactions on the message, by key, as reaction events change them
    val reactions: MutableList<ViewAnimationListener> = ArrayList()

    fun addReaction(reaction: ViewAnimationListener) {
        synchronized(reactions) { reactions.add(reaction) }
    }

    /** Replaces the reaction of the same key. */
    fun updateReaction(reaction: ViewAnimationListener) {
        synchronized(reactions) {
            val i = reactions.indexOfFirst { it.key == reaction.key }
            if (i >= 0) reactions[i] = reaction else reactions.add(reaction)
        }
    }

    fun removeReaction(reaction: ViewAnimationListener) {
        synchronized(reactions) { reactions.removeAll { it.key == reaction.key } }
    }

    /** Whether replies can hang under this message: it is not itself a reply. */
    fun isThreadParent(): Boolean = parentMessageId <= 0L

    /** The message for a log line: its short name. */
    fun toLogString(): String = displayName

    /** The message in short, for log lines: its kind and ids. */
    open val displayName: String
        get() = "${javaClass.simpleName}(messageId=$messageId, requestId='$requestId')"

    /** The message as JSON, under the name channel serialization uses. */
    fun toJsonObject(): JsonObject = toJson()

    open fun toJson(): JsonObject {
        val obj = JsonObject()
        obj.addProperty("msg_id", messageId)
        obj.addProperty("req_id", reqId)
        obj.addProperty("created_at", createdAt)
        obj.addProperty("updated_at", updatedAt)
        obj.addProperty("channel_url", channelUrl)
        obj.addProperty("channel_type", channelType.value)
        obj.addProperty("custom_type", customType)
        obj.addProperty("parent_message_id", parentMessageId)
        obj.addProperty("is_reply_to_channel", isReplyToChannel)
        sender?.let { obj.add("user", it.toJson()) }
        obj.addProperty("sending_status", sendingStatus.value)
        obj.addProperty("error_code", errorCode)
        obj.addProperty("notification_message_status", messageStatus.value)
        threadInfo?.let { obj.add("thread_info", it.toJson()) }
        obj.addProperty("silent", silent)
        obj.addProperty("message", message)
        obj.addProperty("data", data)
        return obj
    }

    override fun toString(): String =
        "BaseMessage(messageId=$messageId, requestId='$requestId', channelUrl='$channelUrl', " +
            "channelType=$channelType, createdAt=$createdAt, updatedAt=$updatedAt, sender=$sender, " +
            "sendingStatus=$sendingStatus, errorCode=$errorCode)"

    companion object {
        /** The serializer of every kind of message. */
        @JvmField
        val SERIALIZER = ModelSerializer(0)

        /** Failures a command is sent again for over the API: network error, ack timeout, socket closed. */
        @JvmField
        val resendErrorCodes: Set<Int> = setOf(800120, 800180, 800200)

        @JvmStatic
        fun serialize(message: BaseMessage2): ByteArray = SERIALIZER.serialize(message)

        private fun JsonObject.string(key: String): String? =
            get(key)?.takeIf { it.isJsonPrimitive }?.asString

        private fun JsonObject.long(key: String): Long? =
            get(key)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asLong }.getOrNull() }

        private fun JsonObject.boolean(key: String): Boolean? =
            get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean
    }
}
