package app.results

import android.util.Log

/**
 * Logs a failed result with the message (as an error when [asError], else as a warning) and gives
 * the result back unchanged.
 */
fun <T> Result<T>.reportFailure(message: String, asError: Boolean): Result<T> {
    exceptionOrNull()?.let { error ->
        if (asError) {
            Log.e("IBG-Core", message, error)
        } else {
            Log.w("IBG-Core", message, error)
        }
    }
    return this
}
