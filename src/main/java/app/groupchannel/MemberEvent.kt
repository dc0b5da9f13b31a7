package app.groupchannel

import app.participant.User
import chat.channel.BaseChannel
import handlers.ChannelEventHandler
import kotlin.jvm.internal.Lambda

/**
 * Tells each handler that a member left the channel, or declined an invitation (with the
 * inviter, when known).
 */
class MemberEvent : Lambda<Unit>, kotlin.jvm.functions.Function1<Any?, Unit>, Function1<Any?, Unit> {
    val channel: BaseChannel?
    val inviter: User?
    val member: User

    constructor(channel: BaseChannel?, inviter: User?, invitee: User) : super(1) {
        this.channel = channel
        this.inviter = inviter
        this.member = invitee
    }

    constructor(channel: BaseChannel?, member: User) : super(1) {
        this.channel = channel
        this.inviter = null
        this.member = member
    }

    override fun invoke(receiver: Any?) {
        (receiver as ChannelEventHandler).onChannelChanged(this.channel)
    }
}
