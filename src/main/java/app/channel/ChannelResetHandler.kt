/*
 * Before a channel is reset, logs the channel url and clears the manager's message chunk cache for
 * that channel only.
 */
package app.channel

import chat.channel.BaseChannel
import app.logging2.Logger2
import util.ListHelper

internal class ChannelResetHandler(private val manager: ChannelManager) {

    fun onBeforeResetChannel(channel: BaseChannel) {
        Logger2.logDebug("onBeforeResetMessageChunk ${channel.url}.")
        manager.messageCache.clearChunk(ListHelper.listOf(channel.url))
    }
}
