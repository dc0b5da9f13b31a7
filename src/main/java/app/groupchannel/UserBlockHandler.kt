package app.groupchannel

import app.participant.User
import chat.channel.BaseChannel
import chat.channel.GroupChannel
import kotlin.jvm.internal.Lambda

/**
 * Refreshes the member entry of [user] on a cached group channel after a block or unblock: the
 * current user blocked [user] (kind 0) or was blocked by [user] (kind 1). A channel whose member
 * changed goes into [upserted] so it is stored once.
 */
class UserBlockHandler(
    val user: User,
    val isBlocked: Boolean,
    val upserted: MutableSet<BaseChannel>,
    val cacheChannel: BaseChannel,
    val kind: Int
) : Lambda<Unit>(1), Function1<GroupChannel, Unit> {

    override fun invoke(channel: GroupChannel) {
        val member = channel.getMember(user) ?: return
        member.updateWith(user)
        upserted.add(cacheChannel)
    }
}
