package app.session6

import app.session3.SessionExperiments
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject

/** The sessions module's log lines (tagged) and the experiments text it attaches to a session. */
object SessionLogger {
    @JvmStatic
    fun logDebug(tag: String, message: String?) = Logger.logDebug(tag, message)

    @JvmStatic
    fun logWarning(tag: String, message: String?) = Logger.logWarning(tag, message)

    @JvmStatic
    fun logErrorWithCause(tag: String, message: String?, cause: Throwable?) = Logger.logError(tag, message, cause)

    /** The experiments of a session as JSON text, or null when there are none. */
    @JvmStatic
    internal fun toExperimentsJson(experiments: SessionExperiments): String? {
        if (experiments.experiments.isEmpty()) return null
        return JSONObject()
            .put("experiments", JSONArray(experiments.experiments))
            .put("dropped_count", experiments.droppedCount)
            .toString()
    }
}
