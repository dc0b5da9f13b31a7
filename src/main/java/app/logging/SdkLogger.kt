package app.logging

import android.util.Log

/** The SDK's log lines, to logcat under their tag ("IBG-Core", "IBG-BR", ...). */
object SdkLogger {
    @JvmStatic
    fun debug(tag: String, message: String?) {
        Log.d(tag, message ?: "")
    }

    @JvmStatic
    fun verbose(tag: String, message: String?) {
        Log.v(tag, message ?: "")
    }

    @JvmStatic
    fun warn(tag: String, message: String?) {
        Log.w(tag, message ?: "")
    }

    @JvmStatic
    fun error(tag: String, message: String?, error: Throwable?) {
        Log.e(tag, message, error)
    }

    /** An error line, with the throwable when there is one. */
    @JvmStatic
    @JvmOverloads
    fun logError(tag: String, message: String?, error: Throwable? = null) {
        Log.e(tag, message, error)
    }

    /** An error line under the name the crash code calls. */
    @JvmStatic
    fun log(tag: String, message: String?) {
        Log.e(tag, message ?: "")
    }

    @JvmStatic
    fun logDebug(tag: String, message: String?) = debug(tag, message)

    @JvmStatic
    fun logVerbose(tag: String, message: String?) = verbose(tag, message)
}
