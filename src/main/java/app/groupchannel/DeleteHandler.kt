package app.groupchannel

import app.chat.command.DeleteMessageCommand
import chat.channel.GroupChannel
import handlers.ChannelEventHandler
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 tells each handler that a channel was deleted ([source] is the channel event); kind 1
 * clears the group channel's last message when it is the deleted one ([source] is the
 * delete-message command).
 */
class DeleteHandler(val source: Any, val kind: Int) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<Any?, Unit>, Function1<Any?, Unit> {

    override fun invoke(receiver: Any?) {
        if (this.kind == 1) {
            val channel = receiver as GroupChannel
            val messageId = (source as DeleteMessageCommand).messageId
            if (messageId != null && channel.lastMessage?.messageId == messageId) {
                channel.setLastMessage(null)
            }
        } else {
            (receiver as ChannelEventHandler).onChannelChanged(null)
        }
    }
}
