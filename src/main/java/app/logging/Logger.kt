package app.logging

import android.util.Log

/**
 * Log lines of the chat SDK's request and stat workers and of the bug-report SDK's migrations and
 * attachment loading, to logcat. The result helpers log a failed Result with a message and give
 * back its value or a default.
 */
object Logger {
    private const val TAG = "IBG-Core"

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) {
        Log.d(TAG, if (args.isEmpty()) message ?: "" else String.format(message ?: "", *args))
    }

    @JvmStatic
    fun log(message: String?) {
        Log.i(TAG, message ?: "")
    }

    @JvmStatic
    fun logDebug(message: String?) {
        Log.d(TAG, message ?: "")
    }

    @JvmStatic
    fun logWarning(message: String?) {
        Log.w(TAG, message ?: "")
    }

    @JvmStatic
    fun error(throwable: Throwable?) {
        Log.e(TAG, throwable?.message ?: "", throwable)
    }

    @JvmStatic
    fun error(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message ?: "", throwable)
    }

    /** The result's value; for a failure, [default] after the failure is logged with [message]. */
    @JvmStatic
    fun <T> getOrReport(result: Result<T>, message: String, default: T): T =
        result.getOrElse { error ->
            Log.e(TAG, message, error)
            default
        }

    /**
     * Logs a failed result with [message] and gives the result back unchanged; with [rethrow] the
     * failure is thrown on after it is logged.
     */
    @JvmStatic
    fun <T> reportFailure(result: Result<T>, message: String, rethrow: Boolean): Result<T> {
        result.exceptionOrNull()?.let {
            Log.e(TAG, message, it)
            if (rethrow) throw it
        }
        return result
    }
}
