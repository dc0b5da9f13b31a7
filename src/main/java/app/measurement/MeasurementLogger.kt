package app.measurement

import android.util.Log

/**
 * The measurement runtime's log, one writer per level.
 */
class MeasurementLogger {
    /**
     * Writes at one android.util.Log level under the measurement tag.
     */
    class LevelLog(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, TAG, message)
        }

        fun log(message: String, arg: Any?) {
            Log.println(priority, TAG, "$message $arg")
        }

        // The value first, as the callers that log a caught error or a value pass them.
        fun logWithValue(value: Any?, message: String) = log(message, value)
    }

    @JvmField val verbose = LevelLog(Log.VERBOSE)
    @JvmField val debug = LevelLog(Log.DEBUG)
    @JvmField val info = LevelLog(Log.INFO)
    @JvmField val warn = LevelLog(Log.WARN)
    @JvmField val error = LevelLog(Log.ERROR)

    @Volatile
    var isInitialized: Boolean = false
        private set

    fun markInitialized() {
        isInitialized = true
    }

    private companion object {
        const val TAG = "FA"
    }
}
