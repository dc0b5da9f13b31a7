package logging

import android.util.Log

/** Log lines of session-replay monitoring: message first, then the tag (e.g. "IBG-SR"). */
object SrLogger {

    @JvmStatic
    fun debug(message: String, tag: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun info(message: String, tag: String) {
        Log.i(tag, message)
    }
}
