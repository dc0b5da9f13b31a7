package app.channel

import app.capture.CaptureUtils
import app.message.BaseMessage2
import app.message.send.copyMessage

/** A separate copy of [message] (see copyMessage), as the message data source names it. */
internal fun CaptureUtils.copy2(message: BaseMessage2): BaseMessage2? = copyMessage(message)
