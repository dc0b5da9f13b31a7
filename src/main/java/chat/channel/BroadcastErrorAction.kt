/*
 * Passes the stored SendbirdException to the handler through ErrorCallback.onError, and every
 * value of t makes the same call.
 */
package chat.channel

import app.callbacks.ErrorCallback
import com.sendbird.android.exception.SendbirdException

class BroadcastErrorAction(val error: SendbirdException, val t: Int) : (Any?) -> Unit {
    override fun invoke(handler: Any?) {
        when (t) {
            0 -> (handler as ErrorCallback).onError(error)
            else -> (handler as ErrorCallback).onError(error)
        }
    }
}
