package app.message.send

import app.handler.FileMessageHandler
import app.handler.UserMessageHandler
import app.message.FileMessage
import app.message.MultipleFilesMessage
import app.message.UserMessage
import chat.channel.BaseChannel
import chat.channel.ResultSetter

/**
 * Runs on the sender's executor once a message was sent: hands the sent message to the caller's
 * handler, whichever kind of handler it is.
 */
internal class SendSucceededTask(
    val sender: MessageSender,
    val handler: Any?,
    val message: app.message.BaseMessage2,
    val channel: BaseChannel,
    val fromFallbackApi: Boolean
) : Runnable {

    override fun run() {
        when (handler) {
            is UserMessageHandler -> handler.onResult(message as? UserMessage, null)
            is FileMessageHandler -> handler.onResult(message as? FileMessage, null)
            is ResultSetter -> handler.onResult(message as? MultipleFilesMessage, null)
        }
    }
}
