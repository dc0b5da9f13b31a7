package app.message.send

import com.sendbird.android.exception.SendbirdException
import app.error.ErrorCodes
import app.event.SendResult
import app.message.BaseMessage2

/**
 * Result for a message that failed to send and is not resent automatically.
 */
internal class NonAutoResendableFailedEvent(val message: BaseMessage2?, val exception: SendbirdException) : SendResult() {

    /**
     * message may be null; channelDeleted shows whether the exception code is one of the
     * channel-deleted codes.
     */
    override fun toString(): String {
        return "NonAutoResendableFailed(message=${message?.displayName}, channelDeleted=${exception.code in ErrorCodes.CHANNEL_DELETED_CODES}, e=$exception)"
    }
}
