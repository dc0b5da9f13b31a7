package app.callbacks

import app.message.FileMessage
import com.sendbird.android.exception.SendbirdException

/** Told the file message a send ended with, and the error when it failed. */
internal fun interface FileMessageCallback {
    fun onResult(message: FileMessage?, error: SendbirdException?)
}
