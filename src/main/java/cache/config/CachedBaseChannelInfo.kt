/*
 * Pairs a group channel with a count of its cached messages. Equality and hashing use both the
 * channel and the count, while the text form shows only the channel's url and the count.
 */
package cache.config

import chat.channel.BaseChannel
import chat.channel.GroupChannel

class CachedBaseChannelInfo {
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is CachedBaseChannelInfo) return false
        val `that` = `object` as CachedBaseChannelInfo
        // The channels are compared through their own equals method.
        if (this.channel != `that`.channel) return false
        return cachedMessageCount == `that`.cachedMessageCount
    }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + cachedMessageCount
        return result
    }

    override fun toString(): String {
        return "CachedBaseChannelInfo(channel=" + channel.url + ", cachedMessageCount=" + cachedMessageCount + ")"
    }

    @JvmField
    val channel: BaseChannel
    @JvmField
    val cachedMessageCount: Int

    /**
     * Only a GroupChannel is accepted here, even though the field is typed as BaseChannel.
     */
    constructor(channel: GroupChannel, cachedMessageCount: Int) {
        this.channel = channel
        this.cachedMessageCount = cachedMessageCount
    }
}
