package apmlogging

import android.util.Log

/**
 * The APM log at a minimum level (android.util.Log priorities; 2 verbose ... 6 error).
 */
class AppLogger(@JvmField var level: Int = Log.WARN) {
    fun isLoggable(priority: Int): Boolean = priority >= level

    fun logError(message: String, e: Throwable?) {
        if (isLoggable(Log.ERROR)) Log.e(TAG, message, e)
    }

    fun logError(message: String) = logError(message, null)

    fun logWarning(message: String) {
        if (isLoggable(Log.WARN)) Log.w(TAG, message)
    }

    // debug messages (feature gates)
    fun d(message: String) {
        if (isLoggable(Log.DEBUG)) Log.d(TAG, message)
    }

    private companion object {
        const val TAG = "IBG-APM"
    }
}
