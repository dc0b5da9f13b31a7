package app.groupchannel

import app.participant.GroupMember
import app.participant.MemberState
import chat.channel.BaseChannel
import chat.channel.GroupChannel
import kotlin.jvm.internal.Lambda

/**
 * Drops the member who declined an invitation from the group channel; when that is the current
 * user, the channel's own member state goes back to none.
 */
internal class DeclineInviteHandler(
    val event: ChannelPayload,
    val invitee: GroupMember,
    val manager: ChannelManager,
    val source: BaseChannel
) : Lambda<Unit>(1), Function1<GroupChannel, Unit> {

    override fun invoke(channel: GroupChannel) {
        channel.removeMember(invitee)
        if (manager.context.currentUser?.userId == invitee.userId) {
            channel.updateMyMemberState(MemberState.NONE)
        }
    }
}
