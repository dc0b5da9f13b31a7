package app.logging

import android.util.Log

/** The performance-monitoring part's log lines (tag "IBG-APM"). */
open class AppLogger {
    companion object {
        const val TAG = "IBG-APM"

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
