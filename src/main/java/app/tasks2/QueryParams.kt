package app.tasks2

import app.lambda.SessionContext
import app.message.ThreadInfo
import chat.channel.ChannelType
import com.google.gson.JsonObject

/**
 * A thread's summary changed (MTHD): which channel and parent message it belongs to, and the new
 * thread info to merge into the stored parent.
 */
class QueryParams(context: SessionContext, obj: JsonObject) {
    val channelUrl: String = obj.get("channel_url")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    val channelType: ChannelType = ChannelType.from(obj.get("channel_type")?.takeIf { it.isJsonPrimitive }?.asString)
    val messageId: Long = (obj.get("parent_message_id") ?: obj.get("root_message_id"))
        ?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L
    val threadInfo: ThreadInfo? = obj.get("thread_info")?.takeIf { it.isJsonObject }
        ?.let { ThreadInfo(context, it.asJsonObject) }

    override fun toString(): String = "ThreadInfoUpdateEvent(channelUrl='$channelUrl', messageId=$messageId, threadInfo=$threadInfo)"
}
