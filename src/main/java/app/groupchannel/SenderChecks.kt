package app.groupchannel

import app.capture.CaptureUtils
import app.message.BaseMessage2
import app.participant.User

/** Whether [user] sent [message]: both known and the sender's id is the user's. */
internal fun CaptureUtils.isSentBy(message: BaseMessage2, user: User?): Boolean {
    val senderId = message.sender?.userId ?: return false
    return user != null && senderId == user.userId
}
