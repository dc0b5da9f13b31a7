package logging

import android.util.Log

/** Debug lines of session-replay monitoring and its data store: message first, then the tag. */
object DebugLogger {

    /** The line as the monitoring logs print it; it takes no arguments, so the text stands as given. */
    @JvmStatic
    fun format(message: String): String = message

    @JvmStatic
    fun info(message: String, tag: String) {
        Log.i(tag, message)
    }
}
