package app.handler

import app.message.UserMessage
import com.sendbird.android.exception.SendbirdException

/** Told how sending a user message ended: the message when it was sent, or the error. */
fun interface UserMessageHandler {
    fun onResult(message: UserMessage?, e: SendbirdException?)
}
