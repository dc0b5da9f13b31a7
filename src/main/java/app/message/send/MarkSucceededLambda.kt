/*
 * Sets a notification status on a channel's succeeded messages created before a given time and
 * returns true.
 */
package app.message.send

import java.util.ArrayList
import app.message.BaseMessage2
import app.message.MessageStatus
import app.message.SendStatus

internal class MarkSucceededLambda(val store: ChannelDatabase, val channelUrl: String, val createdBefore: Long, val status: MessageStatus) : kotlin.jvm.internal.Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = store.run {
        val builder = ChannelDatabase.buildStatusQuery(store, channelUrl, SendStatus.SUCCEEDED)

        // The extra clauses keep only messages older than createdBefore whose notification status
        // differs from status, so rows already at that status are not rewritten; the status is
        // escaped, the timestamp appended as a number.
        builder.appendWhere(" AND ")
        builder.appendWhere("created_at < $createdBefore")
        builder.appendWhere(" AND ")
        builder.appendWhere("notification_message_status != ")
        builder.appendWhereEscapeString(status.value)

        val messages = loadMessages(builder) as ArrayList<BaseMessage2>
        messages.forEach { message ->
            message.messageStatus = status
            store.updateMessage(channelUrl, message)
        }

        true
    }
}
