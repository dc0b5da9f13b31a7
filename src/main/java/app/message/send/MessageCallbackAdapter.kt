package app.message.send

import app.callbacks.UserMessageCallback
import app.handler.UserMessageHandler
import app.message.UserMessage
import com.sendbird.android.exception.SendbirdException

/** Hands the sender's result for a user message on to the app's callback. */
class MessageCallbackAdapter(val callback: UserMessageCallback, val kind: Int) : UserMessageHandler {
    override fun onResult(message: UserMessage?, e: SendbirdException?) {
        callback.onMessageSent(message, e)
    }
}
