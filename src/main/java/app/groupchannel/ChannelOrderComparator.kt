/*
 * Sorts nullable group channels under one ChannelOrder. Equal or both-null pairs give 0 and nulls
 * go last, so compare(null, x) is 1. Otherwise the first channel's compareMessages decides, using
 * the second channel's sort fields and the order's channelSortOrder.
 */
package app.groupchannel

import app.chat.ChannelOrder
import chat.channel.GroupChannel

class ChannelOrderComparator(val order: ChannelOrder): Comparator<GroupChannel?> {
    override fun compare(o1: GroupChannel?, o2: GroupChannel?): Int {
        val orderType = order.channelSortOrder
        return when {
            (o1 == null && o2 == null) || o1?.equals(o2) == true -> {
                0
            }
            o1 == null -> {
                1
            }
            o2 == null -> {
                -1
            }
            else -> {
                o1.compareMessages(
                    o2.lastUpdatedAt, o2.createdAt, o2.lastMessage, o2.name, order, orderType)
            }
        }
    }
}
