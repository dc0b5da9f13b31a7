package localcache

import chat.channel.GroupChannel

/** A cached channel and how many sent messages the local cache holds for it. */
data class ChannelInfo(val channel: GroupChannel, val messageCount: Int)
