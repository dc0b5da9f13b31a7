package worker

import app.callback.dispatch.DispatchingLambda
import app.groupchannel.ChannelManager
import app.ui.callbacks.ChatScreenHolder
import callback.CallbackRunner
import chat.channel.ChannelType
import com.sendbird.android.exception.SendbirdException

/**
 * Loads the channel of a url (cache first) on the channel manager's worker and hands the channel, or
 * the failure, to the chat screen's holder (the holder's getChannel result, case 12).
 */
internal class GetChannelTask(
    private val channelManager: ChannelManager,
    private val channelType: ChannelType,
    private val channelUrl: String,
    private val handler: ChatScreenHolder
) : Runnable {
    override fun run() {
        try {
            val channel = ChannelManager.getChannel(channelManager, channelType, false, channelUrl, true)
            CallbackRunner.run(handler, DispatchingLambda(12, channel, null))
        } catch (e: SendbirdException) {
            CallbackRunner.run(handler, DispatchingLambda(12, null, e))
        }
    }
}
