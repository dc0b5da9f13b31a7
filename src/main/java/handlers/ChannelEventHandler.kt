package handlers

import chat.channel.BaseChannel
import chat.channel.GroupChannel

/**
 * A registered receiver of channel events. [target] is the channel a scoped handler follows; events
 * of other channels are not its own.
 */
abstract class ChannelEventHandler {
    lateinit var target: GroupChannel

    abstract fun onChannelChanged(channel: BaseChannel?)

    /** A message received on the channel; by default told as a plain channel change. */
    open fun onMessageReceived(channel: BaseChannel, message: app.message.BaseMessage2) {
        onChannelChanged(channel)
    }

    /** A group channel's own change; by default told as a plain channel change. */
    open fun onGroupChannelChanged(channel: GroupChannel) {
        onChannelChanged(channel)
    }
}
