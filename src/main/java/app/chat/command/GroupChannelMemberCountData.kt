/*
 * Holds a channel's member-count JSON together with the channel URL and a timestamp.
 */
package app.chat.command

import com.google.gson.JsonObject

data class GroupChannelMemberCountData(
    val obj: JsonObject,
    val channelUrl: String,
    val ts: Long
)
