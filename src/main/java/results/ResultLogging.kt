package results

import android.util.Log

/**
 * Logs a failed result with the message and the failure (a successful one logs nothing); with
 * [asError] it is logged as an error, else as a warning.
 */
fun logResult(result: Result<*>, message: String, asError: Boolean) {
    val failure = result.exceptionOrNull() ?: return
    if (asError) Log.e("IBG-Core", message, failure) else Log.w("IBG-Core", message, failure)
}
