package app.groupchannel

import chat.channel.GroupChannel
import chat.channel.ReadStatus
import kotlin.jvm.internal.Lambda

/**
 * Stores a read receipt on the group channel. When the reader is the current user the unread
 * counts drop to zero. True when the channel should be stored again.
 */
class ReadReceiptHandler(
    val cacheExisted: Boolean,
    val readStatus: ReadStatus,
    val isMine: Boolean
) : Lambda<Boolean>(1), Function1<GroupChannel, Boolean> {

    override fun invoke(channel: GroupChannel): Boolean {
        channel.updateReadStatus(readStatus.timestamp, readStatus.reader.userId)
        var changed = false
        if (isMine) {
            changed = channel.updateUnreadMessageCount(0)
            changed = channel.updateUnreadMentionCount(0) || changed
        }
        return changed || cacheExisted
    }
}
