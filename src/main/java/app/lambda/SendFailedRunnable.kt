package app.lambda

import app.handler.FileMessageHandler
import app.handler.UserMessageHandler
import app.message.BaseMessage2
import app.message.FileMessage
import app.message.MultipleFilesMessage
import app.message.SendStatus
import app.message.UserMessage
import app.message.send.MessageSender
import chat.channel.BaseChannel
import chat.channel.ResultSetter
import com.sendbird.android.exception.SendbirdException

/**
 * Runs on the sender's executor once sending a message failed: the message is marked FAILED and
 * the error goes to the caller's handler with the message, whichever kind of handler it is.
 */
internal class SendFailedRunnable(
    val message: BaseMessage2,
    val error: SendbirdException,
    val sender: MessageSender,
    val channel: BaseChannel,
    val handler: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        message.sendingStatus = SendStatus.FAILED
        // The caller's handler is told on the main thread, as the channel handlers are.
        app.common.CallbackDispatcher.dispatch(handler) { target ->
            when (target) {
                is UserMessageHandler -> target.onResult(message as? UserMessage, error)
                is FileMessageHandler -> target.onResult(message as? FileMessage, error)
                is ResultSetter -> target.onResult(message as? MultipleFilesMessage, error)
            }
        }
    }
}
