/*
 * Sends core messages to logcat at five levels, message first and an optional tag after; debug,
 * info, verbose and warn log a null message as an empty line.
 */
package logging

import android.util.Log

/** The SDK core's log lines, message first and the tag after ("IBG-Core" unless given). */
object CoreLog {
    private const val TAG = "IBG-Core"

    @JvmStatic
    @JvmOverloads
    fun debug(message: String?, tag: String = TAG) {
        Log.d(tag, message ?: "")
    }

    @JvmStatic
    @JvmOverloads
    fun info(message: String?, tag: String = TAG) {
        Log.i(tag, message ?: "")
    }

    @JvmStatic
    @JvmOverloads
    fun verbose(message: String?, tag: String = TAG) {
        Log.v(tag, message ?: "")
    }

    @JvmStatic
    @JvmOverloads
    fun warn(message: String?, tag: String = TAG) {
        Log.w(tag, message ?: "")
    }

    /**
     * Java callers get overloads for the message alone, message and tag, or all three.
     */
    @JvmStatic
    @JvmOverloads
    fun e(message: String?, tag: String = TAG, error: Throwable? = null) {
        Log.e(tag, message, error)
    }
}
