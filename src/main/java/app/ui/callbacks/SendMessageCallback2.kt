/*
 * Receives the outcome of a file message send. Mode 0 updates the chat screen's message list
 * directly. Any other mode treats target as another FileMessageHandler and passes the result on
 * through CallbackDispatcher.
 */
package app.ui.callbacks

import android.widget.Toast
import app.common.CallbackDispatcher
import app.dispatch.MessageCallbackDispatch
import app.handler.FileMessageHandler as MessageSendCallback
import app.message.FileMessage
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import com.sendbird.android.exception.SendbirdException

internal class SendMessageCallback2(
    val target: Any,
    val mode: Int
) : MessageSendCallback {

    override fun onResult(message: FileMessage?, e: SendbirdException?) {
        when (mode) {
            0 -> {
                val activity = target as ChatScreenActivity
                if (e != null) {
                    // Error!
                    ChatScreenActivity.TAG_openTarotImage
                    // Error code 900060 shows the localized custom_error_file_too_large text; any
                    // other error shows its raw message.
                    if (e.code == 900060) {
                        Toast.makeText(
                            activity,
                            activity.applicationContext.resources.getString(R.string.custom_error_file_too_large),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            activity,
                            "Send failed with error " + e.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Remove the failed message from the list.
                    if (message != null) {
                        // The pending entry is removed by its requestId. A failure that comes with
                        // no message leaves the list unchanged.
                        activity.messageAdapter!!.removeMessage(message.requestId)
                    }
                    return
                }
                // On success, replaceMessage puts the returned message in place of its list entry.
                activity.messageAdapter!!.replaceMessage(message!!)
            }
            else -> {
                val original = target as MessageSendCallback
                // Forward the result to the wrapped callback through the dispatcher
                CallbackDispatcher.dispatch(original, MessageCallbackDispatch(message, e, 0))
            }
        }
    }
}
