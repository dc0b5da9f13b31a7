package app.errors

import android.util.Log

/**
 * Logs the failure of a step that ran inside runCatching, so file and database steps never throw
 * to their callers. The kind is the SDK area the step belongs to; a successful result logs nothing.
 */
object ErrorLogger {
    @JvmStatic
    fun report(kind: Int, result: Result<*>, message: String, tag: String?) {
        result.exceptionOrNull()?.let { Log.e(tag ?: "IBG-Core", "[$kind] $message", it) }
    }

    @JvmStatic
    fun logFailure(kind: Int, result: Result<*>, message: String, tag: String?) =
        report(kind, result, message, tag)
}
