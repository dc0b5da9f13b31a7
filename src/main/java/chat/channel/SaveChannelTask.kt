/*
 * Upserts the channel through ChannelManager only when save is true. It then calls the database's
 * deleteOlder with messageOffsetTimestamp and the channel url, and dispatches
 * BroadcastNullAction(3) through dispatchSync.
 */
package chat.channel

import app.groupchannel.ChannelManager
import java.util.concurrent.Callable

class SaveChannelTask(val save: Boolean, val channel: GroupChannel) : Callable<Unit> {
    override fun call() {
        val cm = channel.channelManager
        if (save) {
            ChannelManager.upsertChannelStatic(cm, channel)
        }
        val lastMessageTimestamp = channel.messageOffsetTimestamp
        cm.getDb().deleteOlder(lastMessageTimestamp, channel.url)
        cm.dispatchSync(BroadcastNullAction(3))
    }
}
