/*
 * Inserts or replaces a member under its userId and keeps JOINED state if the existing member was
 * joined. It then sets memberCount to the map size and records read and delivery receipts at
 * timestamp.
 */
package chat.channel

import app.participant.GroupMember
import app.participant.MemberState
import app.participant.User

class ChannelInsertAction(val channel: GroupChannel, val member: GroupMember, val timestamp: Long) :
    (Map<String?, User>) -> Unit {
    override fun invoke(map: Map<String?, User>) {
        val current = channel.getMember(member)
        if (current != null && current.state === MemberState.JOINED) {
            member.state = MemberState.JOINED
        }
        channel.members[member.userId] = member
        channel.memberCount = channel.members.size
        channel.setReadReceipt(timestamp, member.userId)
        channel.setDeliveryReceipt(timestamp, member.userId)
    }
}
