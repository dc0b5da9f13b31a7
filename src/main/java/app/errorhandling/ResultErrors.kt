package app.errorhandling

import android.util.Log

/**
 * The value of a successful result; a failed one is logged under the SDK's core tag with the
 * message and gives null, so file and database steps never throw to their callers.
 */
fun <T> Result<T>.onError(errorMsg: String): T? = onError(errorMsg, null)

/** As above, with the value a failed result gives instead of null. */
fun <T> Result<T>.onError(errorMsg: String, returns: T): T =
    getOrElse { error ->
        Log.e("IBG-Core", errorMsg, error)
        returns
    }
