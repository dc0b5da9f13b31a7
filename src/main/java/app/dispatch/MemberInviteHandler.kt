package app.dispatch

import app.groupchannel.ChannelManager
import app.groupchannel.ChannelPayload
import app.participant.GroupMember
import app.participant.MemberState
import chat.channel.GroupChannel
import kotlin.jvm.internal.Lambda

/**
 * Adds an invited member to the group channel at the event's time, unless the member already
 * joined. Returns the member added, or null. When the invitee is the current user, the channel's
 * own member state becomes invited.
 */
internal class MemberInviteHandler(
    val member: GroupMember,
    val manager: ChannelManager,
    val event: ChannelPayload,
    val kind: Int
) : Lambda<GroupMember?>(1), Function1<GroupChannel, GroupMember?> {

    override fun invoke(channel: GroupChannel): GroupMember? {
        if (channel.getMember(member)?.state == MemberState.JOINED) {
            return null
        }
        member.state = MemberState.INVITED
        channel.addMember(member, event.timestamp)
        if (manager.context.currentUser?.userId == member.userId) {
            channel.updateMyMemberState(MemberState.INVITED)
        }
        return member
    }
}
