package logging

import android.util.Log

/** The result's value; on failure the failure is logged with [message] and [default] is given. */
fun <T> Result<T>.getOrReportError(message: String, default: T?): T? =
    getOrElse {
        Log.e("IBG-Core", message, it)
        default
    }

/** A verbose line under the core tag. */
fun logVerbose(message: String) {
    Log.v("IBG-Core", message)
}
