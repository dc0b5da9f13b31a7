package app.logging

import android.util.Log

/**
 * The crash part's log.
 */
class LogBuilder private constructor(private val tag: String) {
    fun debug(message: String) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message)
    }

    /** Whether this log writes messages at the given level (Log.DEBUG, Log.ERROR, ...). */
    fun canLog(level: Int): Boolean = Log.isLoggable(tag, level)

    fun error(message: String, e: Throwable?) {
        Log.e(tag, message, e)
    }

    companion object {
        @JvmField
        val instance = LogBuilder("FirebaseCrashlytics")
    }
}
