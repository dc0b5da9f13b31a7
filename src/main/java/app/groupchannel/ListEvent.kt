package app.groupchannel

import app.participant.GroupMember
import app.participant.User
import chat.channel.BaseChannel
import handlers.ChannelEventHandler
import kotlin.jvm.internal.Lambda

/**
 * Tells each handler about a list that changed on the channel: invited members (with the
 * inviter), joined members, or deleted meta counter (kind 2) or meta data (kind 3) keys.
 */
class ListEvent : Lambda<Unit>, kotlin.jvm.functions.Function1<Any?, Unit>, Function1<Any?, Unit> {
    val channel: BaseChannel?
    val items: List<*>
    val inviter: User?
    val kind: Int

    constructor(channel: BaseChannel?, inviter: User?, members: List<GroupMember>) : super(1) {
        this.channel = channel
        this.inviter = inviter
        this.items = members
        this.kind = 0
    }

    constructor(members: List<GroupMember>, channel: BaseChannel?) : super(1) {
        this.channel = channel
        this.inviter = null
        this.items = members
        this.kind = 1
    }

    constructor(channel: BaseChannel?, keys: List<String>, kind: Int) : super(1) {
        this.channel = channel
        this.inviter = null
        this.items = keys
        this.kind = kind
    }

    override fun invoke(receiver: Any?) {
        (receiver as ChannelEventHandler).onChannelChanged(this.channel)
    }
}
