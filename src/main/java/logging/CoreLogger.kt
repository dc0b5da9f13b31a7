package logging

import android.util.Log

/** The SDK core's result lines: an operation that succeeded or failed, under the given tag. */
object CoreLogger {
    @JvmStatic
    fun logSuccess(tag: String, operation: String) {
        Log.d(tag, "$operation succeeded")
    }

    @JvmStatic
    fun logFailure(tag: String, operation: String) {
        Log.w(tag, "$operation failed")
    }
}
