/*
 * Holds one page of channel change logs plus the paging flag and token.
 */
package app.channelsync

import chat.channel.GroupChannel

internal data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val updatedChannelUrls : List<String>,
    val deletedChannelUrls : List<String>,
    val hasMore : Boolean,
    val token : String?,
)
