/*
 * Copies a group channel's fields into the ContentValues it was given, key by key, as a
 * (GroupChannel) -> Unit. The map is held, not built, so every call writes into the same
 * caller-owned object and replaces any value already stored under a key.
 */
package com.telvavia.phone.advice.baseclass

import android.content.ContentValues
import chat.channel.GroupChannel

/**
 * Writes a group channel's indexed columns of sendbird_channel_table into [values]; [kind] is
 * the action's tag.
 */
class ContentValuesAction(private val values: ContentValues, val kind: Int) : (GroupChannel) -> Unit {
    override fun invoke(channel: GroupChannel) {
        values.put("channel_url", channel.url)
        values.put("created_at", channel.createdAt)
        values.put("has_last_message", channel.lastMessage != null)
        // With no last message, the channel's creation time is stored. For example, a new channel
        // created at 1000 gets last_message_ts 1000 and has_last_message false.
        values.put("last_message_ts", channel.lastMessage?.createdAt ?: channel.createdAt)
        values.put("is_frozen", channel.isFrozen)
        values.put("is_super", channel.isSuper)
        values.put("is_broadcast", channel.isBroadcast)
        values.put("is_public", channel.isPublic)
        values.put("member_count", channel.memberCount)
        values.put("member_state", channel.myMemberState.value)
        values.put("channel_name", channel.name)
        // Without a synced range these three keys are not put at all, so values already in the map
        // under them stay as they were.
        channel.syncedRange()?.let { chunk ->
            values.put("synced_range_oldest", chunk.start)
            values.put("synced_range_latest", chunk.end)
            values.put("synced_range_prev_done", chunk.prevSyncDone)
        }
    }
}
