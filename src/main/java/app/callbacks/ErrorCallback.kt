package app.callbacks

import com.sendbird.android.exception.SendbirdException

/**
 * Told how a chat call ended: null on success, else the error.
 */
interface ErrorCallback {
    fun onError(error: SendbirdException?)
}
