package app.groupchannel

import app.message.BaseMessage2
import chat.channel.BaseChannel
import handlers.ChannelEventHandler
import kotlin.jvm.internal.Lambda

/**
 * Tells each handler that [message] was received on a group or feed channel (kind 0) or on an
 * entered open channel (kind 1).
 */
class PendingMessageEvent(val channel: BaseChannel?, val message: BaseMessage2, val kind: Int) :
    Lambda<Unit>(1), kotlin.jvm.functions.Function1<Any?, Unit>, Function1<Any?, Unit> {

    override fun invoke(receiver: Any?) {
        (receiver as ChannelEventHandler).onMessageReceived(this.channel!!, this.message)
    }
}
