package app.groupchannel

import app.participant.User
import chat.channel.BaseChannel
import handlers.ChannelEventHandler
import kotlin.jvm.internal.Lambda

/**
 * Tells each handler that [user] was banned (kind 0), unbanned (1), muted (2) or unmuted (3) on
 * the channel.
 */
class BanHandler(val channel: BaseChannel?, val user: User, val kind: Int) :
    Lambda<Unit>(1), kotlin.jvm.functions.Function1<Any?, Unit>, Function1<Any?, Unit> {

    override fun invoke(receiver: Any?) {
        (receiver as ChannelEventHandler).onChannelChanged(this.channel)
    }
}
