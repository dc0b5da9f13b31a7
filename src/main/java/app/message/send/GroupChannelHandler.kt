/*
 * Applies one message to a group channel and reports whether the channel's last message changed.
 * Both kind paths do the same steps: refresh the sender's member record, try to update the last
 * message, cache the channel held in [callback] through the manager on success, and upsert the
 * message into the manager's message cache.
 */
package app.message.send

import app.groupchannel.ChannelManager
import chat.channel.BaseChannel
import chat.channel.GroupChannel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.message.BaseMessage2 as ChatMessage
import util.Lists

/**
 * Applies [message] to a group channel, caches the channel when it changed and stores the message.
 */
internal class GroupChannelHandler(
    val message: ChatMessage,
    val channel: ChannelManager,
    val callback: BaseChannel,
    val kind: Int
) : Lambda<Boolean>(1), Function1<GroupChannel, Boolean> {

    override fun invoke(instance: GroupChannel): Boolean {

        return when (kind) {
            0 -> {
                handleSUCCESS(instance)
            }

            else -> {
                handle(instance)
            }

        }
    }


    private fun handle(instance: GroupChannel): Boolean {
        // The member record is refreshed only when the message has a sender who is a member of
        // this channel.
        val receipt = message.sender?.let { instance.findMemberById(it.userId) }

        if (message.sender != null && receipt != null) {

            receipt.updateWith(message.sender!!)
        }

        val success: Boolean

        // A channel that restricts messages and refuses this one returns false without calling
        // updateLastMessage; otherwise the result is whatever updateLastMessage reports.
        success = when {
            instance.restrictsMessages && !instance.canShowMessage(this.message) -> false
            instance.updateLastMessage(message) -> true
            else -> false
        }

        val boolean = success

        if (boolean) {
            ChannelManager.cacheChannel(channel, callback)
        }


        // The message is stored even when the channel was not updated, so a false return still
        // leaves it in the cache.
        channel.messageCache().upsertMessages(Lists.listOf(this.message), callback)


        val bool = boolean

        return bool

    }


    private fun handleSUCCESS(instance: GroupChannel): Boolean {
        val receipt = this.message.sender?.let { instance.findMemberById(it.userId) }
        this.message.sender?.let {
            receipt?.updateWith(
                it
            )
        }

        val success: Boolean

        success = when {
            instance.restrictsMessages && !instance.canShowMessage(this.message) -> false
            instance.updateLastMessage(this.message) -> true
            else -> false
        }

        val boolean = success

        if (boolean) {
            ChannelManager.cacheChannel(this.channel, this.callback)
        }


        this.channel.messageCache().upsertMessages(
            Lists.listOf(
                this.message
            ), callback
        )


        val bool = boolean

        return bool

    }

}
