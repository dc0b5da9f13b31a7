package app.groupchannel

import app.callback.SyncCallbacks
import app.channel.params.ChannelListParams
import app.chat.ChannelOrder
import chat.channel.GroupChannel

/**
 * One changed channel of a changelog, with what deciding its place in the synced set needs: the
 * order, the sync's params, whether the sync still runs, whether the order has no sync token yet,
 * and the callback that reads the oldest synced channel of the order.
 */
internal class SurveyUtilsInput(
    val order: ChannelOrder,
    val channel: GroupChannel,
    val params: ChannelListParams,
    val syncRunning: Boolean,
    val noSyncToken: Boolean,
    val oldestChannel: SyncCallbacks,
)
