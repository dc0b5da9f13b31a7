package chatlogging

import android.util.Log

/** The chat SDK's debug log. */
object ChatLogger {
    private const val TAG = "Chat"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
