package app.message.send

import app.chat.command.MessageCommand2
import app.chat.command.ReceiveCommand
import app.groupchannel.ChannelManager
import app.handler.UserMessageHandler
import app.message.BaseMessage2
import app.request.CommandResult
import app.request.RequestResult
import app.request.ResultSuccess
import app.session.MessageFactory
import app.socket.CommandCallback
import chat.channel.BaseChannel

/**
 * The outcome of a user message sent over the socket (kind 3): on success the message the
 * server's answer carries is the sent one (the pending one when the answer carries none); on
 * failure the pending message fails with the answer's error.
 */
internal class UserMessageSendCallback(
    val command: MessageCommand2,
    val channelManager: ChannelManager,
    val channel: BaseChannel,
    val sender: MessageSender,
    val targetChannel: BaseChannel,
    val handler: UserMessageHandler?,
    val message: BaseMessage2,
    val kind: Int,
) : CommandCallback {
    override fun onResponse(response: RequestResult) {
        when (response) {
            is ResultSuccess -> {
                val sent = (response.value as? ReceiveCommand)
                    ?.let { MessageFactory.createMessage(channelManager.context, channelManager, it) } ?: message
                sender.onSendMessageSucceeded(targetChannel, sent, false, handler)
            }
            is CommandResult -> sender.onSendMessageFailed(targetChannel, message, response.error, handler)
        }
    }
}
