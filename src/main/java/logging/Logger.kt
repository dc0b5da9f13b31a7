/*
 * Writes chat and bug-report log lines to logcat, tag first where one is given and the core tag
 * otherwise; every method logs a null message as an empty string.
 */
package logging

import android.util.Log
import app.logging2.LogTag

/** The chat and bug-report SDKs' log lines, to logcat ("IBG-Core" unless a tag is given). */
object Logger {
    private const val TAG = "IBG-Core"

    @JvmStatic
    fun d(message: String?) {
        Log.d(TAG, message ?: "")
    }

    @JvmStatic
    fun log(message: String?) {
        Log.i(TAG, message ?: "")
    }

    @JvmStatic
    fun log(tag: String, message: String?) {
        Log.i(tag, message ?: "")
    }

    @JvmStatic
    fun logFormatted(message: String?) {
        Log.d(TAG, message ?: "")
    }

    /**
     * Logs under the given LogTag's name rather than a string tag.
     */
    @JvmStatic
    fun debug(tag: LogTag, message: String?) {
        Log.d(tag.name, message ?: "")
    }

    @JvmStatic
    fun logDebug(tag: String, message: String?) {
        Log.d(tag, message ?: "")
    }

    @JvmStatic
    fun logVerbose(tag: String, message: String?) {
        Log.v(tag, message ?: "")
    }

    @JvmStatic
    fun logWarning(tag: String, message: String?) {
        Log.w(tag, message ?: "")
    }

    /**
     * The throwable defaults to null, which gives Java callers a two-argument form.
     */
    @JvmStatic
    @JvmOverloads
    fun logError(tag: String, message: String?, throwable: Throwable? = null) {
        Log.e(tag, message ?: "", throwable)
    }
}
