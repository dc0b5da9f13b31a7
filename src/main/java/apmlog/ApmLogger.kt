package apmlog

import android.util.Log

/**
 * The logger of the SDK's performance (APM) features: their stores log database failures and
 * warnings under the APM tag, through a logger they are given or through the shared calls.
 */
class ApmLogger {
    fun logError(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }

    fun logWarning(message: String) {
        Log.w(TAG, message)
    }

    fun warn(message: String) = logWarning(message)

    fun log(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        const val TAG = "IBG-APM"

        @JvmStatic
        fun logDebug(message: String) {
            Log.d(TAG, message)
        }

        /** Through the given logger when it is one, else under the APM tag. */
        @JvmStatic
        fun logError(logger: Any?, message: String, throwable: Throwable?) {
            if (logger is ApmLogger) logger.logError(message, throwable) else Log.e(TAG, message, throwable)
        }

        @JvmStatic
        fun reportError(message: String, throwable: Throwable?) {
            Log.e(TAG, message, throwable)
        }
    }
}
