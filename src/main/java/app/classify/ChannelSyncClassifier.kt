package app.classify

import app.groupchannel.GroupChannelSortData2
import app.groupchannel.SurveyUtilsInput
import app.sync.SyncAction

/** Decides whether a channel changed by a changelog joins the synced channels of its order. */
internal object ChannelSyncClassifier {
    /**
     * ADD while the sync runs for a channel the params take in that sorts at or before the oldest
     * synced channel of the order (it lies inside the synced range). Before anything is synced
     * (no oldest channel) only an order with no sync token takes it, as its first channel.
     */
    fun classify(input: SurveyUtilsInput): SyncAction {
        val channel = input.channel
        if (!input.syncRunning) return SyncAction.NONE
        if (!input.params.includeEmpty && channel.lastMessage == null) return SyncAction.NONE
        val oldest = input.oldestChannel() as GroupChannelSortData2?
            ?: return if (input.noSyncToken) SyncAction.ADD else SyncAction.NONE
        val cmp = channel.compareMessages(
            oldest.rank, oldest.createdAt, oldest.lastMessage, oldest.name,
            input.order, input.order.channelSortOrder
        )
        return if (cmp <= 0) SyncAction.ADD else SyncAction.NONE
    }
}
