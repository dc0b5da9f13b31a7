package app.eventlog

import android.util.Log

/**
 * Where the SDK's executors hand a throwable that escaped a task: it is logged under the core tag
 * and never rethrown; running out of memory gets a line of its own.
 */
object ErrorReporter {
    @JvmStatic
    fun reportError(error: Throwable) {
        Log.e("IBG-Core", "Error while running a task: ${error.message}", error)
    }

    @JvmStatic
    fun reportOutOfMemory(error: OutOfMemoryError) {
        Log.e("IBG-Core", "low memory, can't run task", error)
    }
}
