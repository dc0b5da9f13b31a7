/*
 * Writes debug, info, warning and error lines to logcat under the IBG-APM tag. Verbose lines go
 * through the companion, so they need no instance.
 */
package app.log

import android.util.Log

/** The performance-monitoring part's log lines (tag "IBG-APM"). */
open class AppLogger {
    fun logDebug(message: String) {
        Log.d(TAG, message)
    }

    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    fun logWarning(message: String) {
        Log.w(TAG, message)
    }

    /**
     * error may be null, in which case only the message is written.
     */
    fun logError(message: String, error: Throwable?) {
        Log.e(TAG, message, error)
    }

    companion object {
        const val TAG = "IBG-APM"

        @JvmStatic
        fun logVerbose(message: String) {
            Log.v(TAG, message)
        }
    }
}
