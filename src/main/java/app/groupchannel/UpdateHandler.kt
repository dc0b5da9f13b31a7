package app.groupchannel

import app.chat.command.UpdateMessageCommand
import app.message.BaseMessage2
import app.participant.User
import chat.channel.BaseChannel
import chat.channel.GroupChannel
import kotlin.jvm.internal.Lambda

/**
 * Applies an edited message to the group channel. Returns (channelChanged, readChanged): an edit
 * of the current user's own message counts as read by that user up to the message's creation.
 */
internal class UpdateHandler(
    val currentUser: User?,
    val message: BaseMessage2,
    val command: UpdateMessageCommand,
    val cacheExisted: Boolean,
    val sentByMe: Boolean,
    val manager: ChannelManager,
    val source: BaseChannel
) : Lambda<Pair<Boolean, Boolean>>(1), Function1<GroupChannel, Pair<Boolean, Boolean>> {

    override fun invoke(channel: GroupChannel): Pair<Boolean, Boolean> {
        var readChanged = false
        if (sentByMe && currentUser != null) {
            val before = channel.myLastRead
            channel.updateReadStatus(message.createdAt, currentUser.userId)
            readChanged = channel.myLastRead != before
        }
        return false to readChanged
    }
}
