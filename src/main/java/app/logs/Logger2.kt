package app.logs

import android.util.Log

/**
 * The profile handling's log: plain messages and failures, under one tag.
 */
object Logger2 {
    private const val TAG = "ProfileValues"

    @JvmStatic
    fun log(message: String?) {
        Log.v(TAG, message ?: "")
    }

    @JvmStatic
    fun logThrowable(message: String?, throwable: Throwable?) {
        Log.v(TAG, message ?: "", throwable)
    }
}
