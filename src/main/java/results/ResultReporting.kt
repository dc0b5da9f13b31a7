package results

import android.util.Log

private const val TAG = "IBG-Core"

/** Logs a failed result as an error with the message and gives the result back unchanged. */
fun <T> Result<T>.reportFailure(message: String): Result<T> {
    exceptionOrNull()?.let { Log.e(TAG, message, it) }
    return this
}

/** The result's value; for a failure, the default, after the failure is logged with the message. */
fun <T> Result<T>.getOrReport(default: T, message: String): T =
    getOrElse { error ->
        Log.e(TAG, message, error)
        default
    }
