package app.handler

import app.message.FileMessage
import com.sendbird.android.exception.SendbirdException

/** Told how sending a file message ended: the message when it was sent, or the error. */
internal fun interface FileMessageHandler {
    fun onResult(message: FileMessage?, e: SendbirdException?)
}
