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
        // The caller's handler is told on the main thread, as the channel handlers are.
        app.common.CallbackDispatcher.dispatch(handler) { target ->
            when (target) {
                is UserMessageHandler -> target.onResult(message as? UserMessage, null)
                is FileMessageHandler -> target.onResult(message as? FileMessage, null)
                is ResultSetter -> target.onResult(message as? MultipleFilesMessage, null)
            }
        }
    }
}
