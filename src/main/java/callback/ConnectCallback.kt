package callback

import app.participant.User
import com.sendbird.android.exception.SendbirdException

/**
 * Told when a connect attempt ends: the user that is connected (or cached) and the error, if any.
 */
fun interface ConnectCallback {
    fun onConnected(user: User?, e: SendbirdException?)
}
