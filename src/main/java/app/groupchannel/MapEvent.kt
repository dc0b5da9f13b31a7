package app.groupchannel

import chat.channel.BaseChannel
import handlers.ChannelEventHandler
import kotlin.jvm.internal.Lambda

/**
 * Tells each handler that the channel's meta counters (kinds 0, 1) or meta data (kinds 2, 3) in
 * [values] were created (even kinds) or updated (odd kinds).
 */
class MapEvent(val channel: BaseChannel?, val values: Map<String, *>, val kind: Int) :
    Lambda<Unit>(1), kotlin.jvm.functions.Function1<Any?, Unit>, Function1<Any?, Unit> {

    override fun invoke(receiver: Any?) {
        (receiver as ChannelEventHandler).onChannelChanged(this.channel)
    }
}
