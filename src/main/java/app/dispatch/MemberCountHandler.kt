package app.dispatch

import chat.channel.BaseChannel
import handlers.ChannelEventHandler
import kotlin.jvm.internal.Lambda

/**
 * Tells each handler that the member counts of [channels] changed: group channels (kind 5) or
 * open channels' participant counts (kind 6).
 */
class MemberCountHandler(val channels: List<BaseChannel>, val kind: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(receiver: Any?) {
        receiver as ChannelEventHandler
        for (channel in channels) {
            receiver.onChannelChanged(channel)
        }
    }
}
