/*
 * Writes crash-reporter messages to android.util.Log under one fixed tag, and only through the
 * shared instance.
 */
package crashlogging

import android.util.Log

/** The crash reporter's log, under the "FirebaseCrashlytics" tag. */
class CrashLogger private constructor(private val tag: String) {
    fun debug(message: String) {
        // The line is dropped unless the tag's log level allows DEBUG, while warnings and errors
        // are always written.
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message)
    }

    fun warn(message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    fun error(message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }

    companion object {
        @JvmStatic
        val instance = CrashLogger("FirebaseCrashlytics")
    }
}
