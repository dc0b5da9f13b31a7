package app.results

import android.util.Log

/** Logs the failures of file operations run as Results. */
object ErrorLogger {
    private const val DEFAULT_TAG = "IBG-Core"

    /**
     * When [result] failed, logs [message] with its exception at [priority] (an android.util.Log
     * level, 6 = ERROR) under [tag] (the SDK's core tag when null). A success logs nothing.
     */
    @JvmStatic
    fun logFailure(priority: Int, result: Result<*>, message: String, tag: String?) {
        val error = result.exceptionOrNull() ?: return
        Log.println(priority, tag ?: DEFAULT_TAG, "$message: ${error.message}\n${Log.getStackTraceString(error)}")
    }
}
