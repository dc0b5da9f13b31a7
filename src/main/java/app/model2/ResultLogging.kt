package app.model2

import android.util.Log

/** The value, or [default] when this failed; the failure is logged with [message]. */
fun <T> Result<T>.getOrLogError(message: String, default: T): T =
    getOrElse {
        Log.e(Logger2.TAG, message, it)
        default
    }

/**
 * Logs the failure of this with [message] (as a warning when [nonFatal], else as an error) and
 * gives this back.
 */
fun <T> Result<T>.logOnFailure(message: String, nonFatal: Boolean): Result<T> = also {
    it.exceptionOrNull()?.let { error ->
        if (nonFatal) Log.w(Logger2.TAG, message, error) else Log.e(Logger2.TAG, message, error)
    }
}
