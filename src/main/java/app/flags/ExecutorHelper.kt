package app.flags

import org.json.JSONObject

/** Converts reported feature flags for the backends that take them as experiments. */
object ExecutorHelper {
    /**
     * A flag {"key": k, "value": v} as the experiment "k-v"; a flag without a value is its key
     * alone.
     */
    @JvmStatic
    fun toExperiment(flag: JSONObject): String {
        val key = flag.optString("key")
        val value = flag.optString("value")
        return if (value.isEmpty()) key else "$key-$value"
    }
}
