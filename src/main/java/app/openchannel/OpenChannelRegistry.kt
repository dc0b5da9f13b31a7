package app.openchannel

import app.chat.command.ChannelSubscribeCommand
import app.request.CommandResult
import app.request.RequestResult
import chat.channel.OpenChannel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * The entered open channels: entering one again after a reconnect (an ENTR command for its URL, waited for)
 * and dropping one that could not be entered.
 */
object OpenChannelRegistry {

    /** Sends ENTR for the channel and waits for the reply; a failed reply is thrown. */
    fun enter(channel: OpenChannel) {
        val latch = CountDownLatch(1)
        val result = AtomicReference<RequestResult?>()
        channel.context.requestQueue.sendCommand(true, ChannelSubscribeCommand(channel.channelUrl, 0)) {
            result.set(it)
            latch.countDown()
        }
        latch.await()
        val reply = result.get()
        if (reply is CommandResult) throw reply.error
        OpenChannel.cachedChannels[channel.channelUrl] = channel
    }

    fun remove(channelUrl: String): OpenChannel? = OpenChannel.cachedChannels.remove(channelUrl)
}
