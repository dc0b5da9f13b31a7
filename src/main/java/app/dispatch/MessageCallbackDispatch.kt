package app.dispatch

import app.handler.FileMessageHandler
import app.message.FileMessage
import com.sendbird.android.exception.SendbirdException

/**
 * Hands how a file message send ended to the callback waiting for it: the message when it was
 * sent, or the error.
 */
internal class MessageCallbackDispatch(
    private val message: FileMessage?,
    private val e: SendbirdException?,
    private val kind: Int
) : (FileMessageHandler) -> Unit {
    override fun invoke(callback: FileMessageHandler) {
        callback.onResult(message, e)
    }
}
