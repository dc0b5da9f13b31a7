package app.logging.connection

import android.util.Log

/** The chat connection state manager's debug lines, to logcat under its own tag. */
object ConnectionLogger {
    private const val TAG = "ConnectionStateManager"

    @JvmStatic
    fun debug(message: String?) {
        Log.d(TAG, message ?: "")
    }
}
