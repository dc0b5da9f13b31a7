/*
 * Holds the sort fields of one group channel as copied by updateOldestChannel. toString prints the
 * last message through toLogString and leaves out rank.
 */
package app.groupchannel

import app.message.BaseMessage2

data class GroupChannelSortData2(
    val rank: Long?,
    val createdAt: Long,
    val lastMessage: BaseMessage2?,
    val name: String,
    val url: String
) {
    override fun toString(): String {
        return "GroupChannelSortData(createdAt=$createdAt, lastMessage=${lastMessage?.toLogString()}, name='$name', url='$url')"
    }
}
