package chatchannel

import app.groupchannel.ChannelManager
import callback.CallbackRunner
import chat.ErrorCallback
import chat.channel.ChannelType
import com.sendbird.android.exception.SendbirdException

/**
 * Fetches a channel again from the server (no cache) on the channel manager's worker, to refresh it,
 * and tells the callback the outcome: null on success, else the failure.
 */
internal class ChannelFetchTask(
    private val channelManager: ChannelManager,
    private val channelType: ChannelType,
    private val channelUrl: String,
    private val callback: ErrorCallback,
    private val kind: Int
) : Runnable {
    override fun run() {
        val error = try {
            ChannelManager.getChannel(channelManager, channelType, kind != 0, channelUrl, false)
            null
        } catch (e: SendbirdException) {
            e
        }
        CallbackRunner.run(callback) { it.onResult(error) }
    }
}
