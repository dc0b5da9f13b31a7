package app.extensions

import android.util.Log

/** Logs the error of a failed Result (under the tag, else the core's) and gives the Result back. */
fun <T> Result<T>.errorLogger(message: String, tag: String = "IBG-Core"): Result<T> = also {
    it.exceptionOrNull()?.let { error -> Log.e(tag, message, error) }
}

/** The Result's value, or the default when it failed; the failure is logged as errorLogger logs it. */
fun <T> Result<T>.getOrLogError(default: T, message: String, tag: String = "IBG-Core"): T =
    errorLogger(message, tag).getOrDefault(default)
