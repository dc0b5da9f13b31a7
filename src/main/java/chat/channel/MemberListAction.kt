/*
 * Moves a channel's member list between JSON and the channel. Tag 0 reads: a members array, when
 * present, replaces the whole member map and recounts members and joined members. Any member_count
 * or joined_member_count in the JSON then overrides those counts. Other tags write every member's
 * JSON into the members array.
 */
package chat.channel

import json.toJsonArray
import app.json.getAsJsonObjectOrNull
import app.util2.getIntOrNull
import app.util2.getJsonArrayOrNull
import app.participant.GroupMember
import app.participant.MemberState
import app.participant.User
import com.google.gson.JsonObject

class MemberListAction(val json: JsonObject, val channel: GroupChannel, val t: Int) :
    (Map<String, User>) -> Any? {
    override fun invoke(users: Map<String, User>): Any? {
        return when (t) {
            0 -> {
                // everytime refreshed
                json.getJsonArrayOrNull("members")?.also {
                    // Elements that are not JSON objects are skipped.
                    val members = it.mapNotNull { e -> e.getAsJsonObjectOrNull() }
                        .map { popup -> GroupMember(channel.context, popup) }
                    channel.members.clear()
                    channel.members.putAll(members.map { m -> m.userId to m })
                    channel.memberCount = channel.members.size
                    channel.joinedMemberCount = channel.members.values.count { m -> m.state === MemberState.JOINED }
                }
                // Totals from the JSON win over the counted list, so 3 listed members with
                // member_count 10 leaves memberCount at 10.
                val memberCount = json.getIntOrNull("member_count")
                if (memberCount != null) {
                    channel.memberCount = memberCount
                }
                json.getIntOrNull("joined_member_count")?.let {
                    channel.joinedMemberCount = it
                }
            }
            else -> {
                json.add("members", channel.members.values.map { m -> m.toJson() }.toJsonArray())
            }
        }
    }
}
