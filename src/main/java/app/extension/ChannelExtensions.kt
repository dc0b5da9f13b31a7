package app.extension

import app.utils.AndroidFileUtils
import chat.channel.BaseChannel
import chat.channel.GroupChannel

/** Runs [block] once on the group channel behind this channel (a feed's own group channel); null for other types. */
fun <T> BaseChannel.applyOnce(block: (GroupChannel) -> T): T? = with(AndroidFileUtils) { applyToItem(block) }
