package app.callbacks

import app.message.UserMessage
import com.sendbird.android.exception.SendbirdException

/** The app's callback for a user message it sent: the message, and the error when sending failed. */
fun interface UserMessageCallback {
    fun onMessageSent(message: UserMessage?, e: SendbirdException?)
}
