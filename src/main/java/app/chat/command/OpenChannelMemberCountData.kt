/*
 * Holds an open channel's member-count JSON, URL, timestamp and participant count.
 */
package app.chat.command

import com.google.gson.JsonObject

data class OpenChannelMemberCountData(
    val obj: JsonObject,
    val channelUrl: String,
    val ts: Long,
    val participantCount: Int
)
