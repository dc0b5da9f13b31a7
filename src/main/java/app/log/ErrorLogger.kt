package app.log

import android.util.Log

/**
 * The outcome of a data-hub step run inside runCatching: its value, or on failure the default,
 * with the failure logged (the kind is the SDK area of the step). Steps never throw to callers.
 */
object ErrorLogger {
    @JvmStatic
    fun report(kind: Int, result: Result<Any?>, default: Any?, message: String, tag: String?): Any? =
        result.getOrElse {
            Log.e(tag ?: "IBG-Core", "[$kind] $message", it)
            default
        }
}
