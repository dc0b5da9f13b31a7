/*
 * Delivers one channel event to a receiver, with [kind] choosing how the receiver is cast and
 * which callback it gets. The same instance is run once per registered receiver and always passes
 * the stored [context] channel. Kinds 2 and 3 treat the receiver as a ChannelListener and every
 * other kind as a ChannelEventHandler; kinds 12 and 22 also need the channel to be a GroupChannel.
 * A receiver of the wrong type makes the cast throw ClassCastException before any callback runs.
 */
package app.message.send

import chat.channel.BaseChannel
import chat.channel.GroupChannel
import handlers.ChannelEventHandler
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import listeners.ChannelListener
import app.message.BaseMessage2 as ChatMessage
import util.Lists

/**
 * Broadcast body run on each registered handler; [kind] selects the event.
 */
class BroadcastHandler : Lambda<Unit>, Function1<Any?, Unit>, kotlin.Function1<Any?, Unit> {
    /**
     * Event selector checked on every invoke; values 0 to 27 have their own branch and any other
     * value takes the last branch.
     */
    val kind: Int
    /**
     * Channel handed to the receiver; it may be null and is forwarded as is to onChannelChanged,
     * while the non-null GroupChannel casts reject null.
     */
    val context: BaseChannel?

    constructor(context: BaseChannel?, kind: Int) : super(1) {
        this.kind = kind
        this.context = context
    }

    constructor(context: BaseChannel?, id: Long, kind: Int) : super(1) {
        this.kind = kind
        this.context = context
    }

    constructor(context: BaseChannel?, message: ChatMessage?, kind: Int) : super(1) {
        this.kind = kind
        this.context = context
    }

    /**
     * The receiver comes in untyped because the body runs through a generic one-argument function,
     * so the cast in each branch fixes its type: kind 2 with a ChannelListener calls its
     * onChannelChanged, but kind 2 with a ChannelEventHandler throws.
     */
    override fun invoke(receiver: Any?) {
        when (this.kind) {
            0 -> {
                receiver as ChannelEventHandler
                receiver.onChannelChanged(this.context)
            }
            1 -> {
                receiver as ChannelEventHandler
                receiver.onChannelChanged(this.context)
            }
            // Only kinds 2 and 3 target ChannelListener instead of ChannelEventHandler.
            2 -> {
                (receiver as ChannelListener).onChannelChanged(this.context)
            }
            3 -> {
                (receiver as ChannelListener).onChannelChanged(this.context)
            }
            4 -> {
                receiver as ChannelEventHandler
                receiver.onChannelChanged(this.context)
            }
            5 -> {
                receiver as ChannelEventHandler
            }
            6 -> {
                receiver as ChannelEventHandler
                this.context as GroupChannel
            }
            7 -> {
                receiver as ChannelEventHandler
            }
            8 -> {
                receiver as ChannelEventHandler
            }
            9 -> {
                receiver as ChannelEventHandler
                this.context as GroupChannel
            }
            10 -> {
                receiver as ChannelEventHandler
                Lists.listOf(this.context)
            }
            11 -> {
                receiver as ChannelEventHandler
                Lists.listOf(this.context)
            }
            // Kind 12 needs a non-null GroupChannel context; a plain channel or null fails the
            // cast and the handler is not called.
            12 -> {
                (receiver as ChannelEventHandler).onGroupChannelChanged(this.context as GroupChannel)
            }
            13 -> {
                receiver as ChannelEventHandler
                receiver.onChannelChanged(this.context)
            }
            14 -> {
                receiver as ChannelEventHandler
            }
            15 -> {
                receiver as ChannelEventHandler
            }
            16 -> {
                receiver as ChannelEventHandler
            }
            17 -> {
                receiver as ChannelEventHandler
                receiver.onChannelChanged(this.context)
            }
            18 -> {
                receiver as ChannelEventHandler
                this.context as GroupChannel?
            }
            19 -> {
                receiver as ChannelEventHandler
                this.context as GroupChannel
            }
            20 -> {
                val handler = receiver as ChannelEventHandler
                val groupChannel: BaseChannel = this.context as GroupChannel
                groupChannel.url.equals(handler.target.channelUrl)
            }
            21 -> {
                receiver as ChannelEventHandler
                receiver.onChannelChanged(this.context)
            }
            22 -> {
                (receiver as ChannelEventHandler).onGroupChannelChanged(this.context as GroupChannel)
            }
            23 -> {
                receiver as ChannelEventHandler
                receiver.onChannelChanged(this.context)
            }
            24 -> {
                receiver as ChannelEventHandler
            }
            25 -> {
                receiver as ChannelEventHandler
                receiver.onChannelChanged(this.context)
            }
            26 -> {
                receiver as ChannelEventHandler
            }
            27 -> {
                receiver as ChannelEventHandler
                this.context as GroupChannel
            }
            else -> {
                receiver as ChannelEventHandler
            }
        }
    }

}
