package logging

import android.util.Log
import app.logging2.LogTag
import app.model2.InternalLogger

object Logger2 {

    /**
     * Forwards the message unchanged to the shared InternalLogger instance.
     */
    fun log(message: String) {
        InternalLogger.instance.log(message)
    }

    fun debug(message: String) {
        InternalLogger.instance.debug(message)
    }

    /** Like log, but under the given chat SDK tag. */
    fun log(tag: LogTag, message: String) {
        Log.i(tag.tag(), message)
    }

    /** The message as given (no format arguments), like log. */
    fun logFormatted(message: String) = log(message)

    fun d(message: String) {
        InternalLogger.instance.debug(message)
    }

    fun info(message: String) {
        InternalLogger.instance.info(message)
    }

    fun verbose(message: String) {
        InternalLogger.instance.verbose(message)
    }

    fun warning(message: String?) {
        InternalLogger.instance.warning(message ?: "")
    }

    // HTTP transport's request lines
    fun i(tag: String?, message: String) {
        Log.i(tag, message)
    }
}
