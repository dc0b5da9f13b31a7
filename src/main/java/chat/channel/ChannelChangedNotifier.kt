package chat.channel

import handlers.ChannelEventHandler

/** Tells each registered channel handler that [channel] changed; [kind] is the caller's tag. */
class ChannelChangedNotifier(private val channel: BaseChannel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        (receiver as? ChannelEventHandler)?.onChannelChanged(channel)
    }
}
