package errorlog

import android.util.Log

/**
 * Logs an error with its cause under the given tag.
 */
object ErrorLogger {
    @JvmStatic
    fun logError(message: String, tag: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
