/*
 * Bundles a group channel with its ordering, an optional base value, the hasMore and listEmpty
 * flags and a filter function, and gives the bundle value-style equality, hashing and a string
 * form.
 */
package app.groupchannel

import app.chat.ChannelOrder
import chat.channel.GroupChannel
import app.callback.dispatch.DispatchingLambda

class AttachmentsView(
    val order: ChannelOrder,
    val channel: GroupChannel,
    val baseValue: GroupChannelSortData2?,
    val hasMore: Boolean,
    val listEmpty: Boolean,
    containsChannel: DispatchingLambda,
) {
    /**
     * Exposed with a star-projected Function1 type, so holders can compare or print it but cannot
     * call it with a typed argument without a cast.
     */
    val containsChannel: Function1<*, *> = containsChannel

    /**
     * Shows the channel only by url and name, and prints the shared PASS_ALL constant under
     * channelBelongsTo because no such field is stored.
     */
    override fun toString(): String {
        return "GroupChannelSortData(order=$order, " +
                "channel=${channel.url} / ${channel.name}, " +
                "baseValue=$baseValue, " +
                "hasMore=$hasMore, " +
                "listEmpty=$listEmpty, " +
                "channelBelongsTo=${ChannelFilterLambda.PASS_ALL}, " +
                "containsChannel=$containsChannel)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentsView) return false

        if (order != other.order) return false
        if (channel != other.channel) return false
        if (baseValue != other.baseValue) return false
        if (hasMore != other.hasMore) return false
        if (listEmpty != other.listEmpty) return false
        if (ChannelFilterLambda.PASS_ALL != ChannelFilterLambda.PASS_ALL) return false
        if (containsChannel != other.containsChannel) return false
        return true
    }

    /**
     * Folds the same fields that equals compares, using the usual multiplier of 31; a null
     * baseValue adds 0, each flag adds 1 or 0, and the PASS_ALL term is identical for every
     * instance.
     */
    override fun hashCode(): Int {
        var result = order.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + (baseValue?.hashCode() ?: 0)
        result = 31 * result + (if (hasMore) 1 else 0)
        result = 31 * result + (if (listEmpty) 1 else 0)
        result = 31 * result + ChannelFilterLambda.PASS_ALL.hashCode()
        result = 31 * result + containsChannel.hashCode()
        return result
    }
}
