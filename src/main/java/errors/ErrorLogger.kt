package errors

import android.util.Log

/**
 * The SDK's error log. The companion logs exceptions and failed results at a log level (6 is
 * Log.ERROR); subclasses are shared markers passed along with a failure.
 */
open class ErrorLogger {
    companion object {
        private const val TAG = "IBG-Core"

        @JvmStatic
        fun logException(message: String?, throwable: Throwable?) {
            Log.e(TAG, message ?: "", throwable)
        }

        /** Logs only a failed result: the message, then the failure's stack trace. */
        @JvmStatic
        fun logResult(level: Int, result: Result<*>, message: String?, tag: String?) {
            val failure = result.exceptionOrNull() ?: return
            Log.println(level, tag ?: TAG, (message ?: "") + "\n" + Log.getStackTraceString(failure))
        }
    }
}
