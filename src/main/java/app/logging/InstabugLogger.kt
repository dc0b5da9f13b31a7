package app.logging

import android.util.Log

/** The SDK's own log lines, to logcat under their tag ("IBG-Core", ...). */
object InstabugLogger {
    @JvmStatic
    fun debug(tag: String, message: String?) {
        Log.d(tag, message ?: "")
    }

    @JvmStatic
    fun error(tag: String, message: String?) {
        Log.e(tag, message ?: "")
    }

    @JvmStatic
    fun verbose(tag: String, message: String?) {
        Log.v(tag, message ?: "")
    }

    @JvmStatic
    fun error(tag: String, message: String?, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
