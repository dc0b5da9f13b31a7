package chatscreen

import android.widget.Toast
import app.handler.FileMessageHandler
import app.message.FileMessage
import com.sendbird.android.exception.SendbirdException
import com.telvavia.phone.advice.javaclass.ChatScreenActivity

/**
 * The outcome of a file message send. Kind 0 (target: the chat screen) swaps the sent message in
 * for its pending row, or shows the failure; any other kind hands the outcome on to the callback it
 * wraps (target: a FileMessageHandler).
 */
internal class FileMessageCallback(private val target: Any, private val kind: Int) : FileMessageHandler {
    override fun onResult(message: FileMessage?, e: SendbirdException?) {
        when (kind) {
            0 -> {
                val activity = target as ChatScreenActivity
                if (e != null) {
                    Toast.makeText(activity, "Send failed with error " + e.message, Toast.LENGTH_SHORT).show()
                } else if (message != null) {
                    activity.messageAdapter?.replaceMessage(message)
                }
            }
            else -> (target as FileMessageHandler).onResult(message, e)
        }
    }
}
