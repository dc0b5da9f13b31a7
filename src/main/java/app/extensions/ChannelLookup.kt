package app.extensions

import app.channel.ChannelManager as ChannelCacheManager
import chat.channel.GroupChannel

/** The stored group channel of [channelUrl], or null when none is stored or it is of another type. */
internal fun ChannelCacheManager.lookupGroupChannelById(channelUrl: String): GroupChannel? =
    findChannel(channelUrl) as? GroupChannel
