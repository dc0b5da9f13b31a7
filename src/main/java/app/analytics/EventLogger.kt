/*
 * Writes each event as one debug line, "origin/name params". Subclasses may override logEvent, and
 * getInstance always returns the same shared default logger.
 */
package app.analytics

import android.os.Bundle
import android.util.Log

/**
 * Logs analytics events (origin, name, parameters).
 */
open class EventLogger {
    open fun logEvent(origin: String, name: String, params: Bundle?) {
        Log.d("EventLogger", "$origin/$name $params")
    }

    companion object {
        private val instance = EventLogger()

        @JvmStatic
        fun getInstance(): EventLogger = instance
    }
}
