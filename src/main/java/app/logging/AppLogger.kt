package app.logging

import android.util.Log

/**
 * The SDK core's log: warnings and errors under one tag; an instance is handed to the parts that
 * log through it.
 */
open class AppLogger {
    fun logError(message: String, error: Throwable?) {
        error(message, error)
    }

    companion object {
        private const val TAG = "IBG-Core"

        @JvmStatic
        fun debug(message: String) {
            Log.d(TAG, message)
        }

        @JvmStatic
        fun warn(message: String) {
            Log.w(TAG, message)
        }

        @JvmStatic
        fun error(message: String, error: Throwable?) {
            Log.e(TAG, message, error)
        }
    }
}
