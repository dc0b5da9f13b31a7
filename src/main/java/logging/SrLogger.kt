package logging

import android.util.Log
import app.flags.FeatureFlags

/**
 * Log lines of session replay and its file steps: message first, then the tag (e.g. "IBG-SR");
 * lines without a tag are the core's ("IBG-Core").
 */
object SrLogger {

    @JvmStatic
    fun verbose(message: String, tag: String = "IBG-Core") {
        Log.v(tag, message)
    }

    @JvmStatic
    fun debug(message: String, tag: String = "IBG-Core") {
        Log.d(tag, message)
    }

    @JvmStatic
    fun info(message: String, tag: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun warn(message: String, tag: String = "IBG-Core") {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(message: String, tag: String = "IBG-Core") {
        Log.e(tag, message)
    }

    /** A line at one of the SDK's log levels (FeatureFlags.LOG_*): dropped above the level the SDK logs at. */
    @JvmStatic
    fun log(level: Int, message: String, tag: String) {
        if (FeatureFlags.isEnabled(level)) {
            Log.d(tag, message)
        }
    }
}
