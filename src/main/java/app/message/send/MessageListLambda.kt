/*
 * Applies one of two batch writes to a channel's messages. Kind 0 deletes, for each message, the
 * rows sharing its request id whose status is not SUCCEEDED, and returns whether each deletion
 * removed a row; other kinds upsert every message and return true.
 */
package app.message.send

import app.message.BaseMessage2
import app.message.SendStatus

internal class MessageListLambda(val items: List<*>, val store: ChannelDatabase, val channelUrl: String, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = when(kind) {
        0 -> items.map { item ->
            val message = item as BaseMessage2

            val requestId = message.requestId
            val afterStatus = SendStatus.SUCCEEDED
            val res = store.writableDb.delete("sendbird_message_table", "channel_url = ? AND request_id = ? AND NOT sending_status = ?", arrayOf(channelUrl, requestId, afterStatus.value)) > 0
            res
        }

        else -> items.forEach { message ->
            (message as BaseMessage2)
            store.upsertMessage(channelUrl, message)
        }.let {
            true
        }
    }
}
