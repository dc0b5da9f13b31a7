package app.message.send

import com.sendbird.android.exception.SendbirdException
import app.event.SendResult
import app.message.BaseMessage2

/**
 * Result for a message that failed to send but can be resent automatically.
 */
internal class AutoResendableFailedEvent(val message: BaseMessage2, val exception: SendbirdException) : SendResult() {

    /**
     * Logs only the message's display name and the exception, not the whole message.
     */
    override fun toString(): String {
        return "AutoResendableFailed(message=${message.displayName}, e=$exception)"
    }
}
