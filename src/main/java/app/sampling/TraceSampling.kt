package app.sampling

import org.json.JSONObject

/**
 * The sampling state of one feature: the percentage of devices it is on for (0 to 1) and this
 * device's random draw; the feature is on when the draw is below the percentage. Stored as JSON.
 */
class TraceSampling {
    var percentage: Double = 0.0
    var randomValue: Double = 0.0

    /** Reads a stored state; malformed or empty text leaves both values at 0. */
    fun parse(json: String) {
        if (json.isEmpty()) return
        try {
            val obj = JSONObject(json)
            percentage = obj.optDouble("percentage", 0.0)
            randomValue = obj.optDouble("random_value", 0.0)
        } catch (e: Exception) {
            percentage = 0.0
            randomValue = 0.0
        }
    }

    fun serialize(): String =
        JSONObject().put("percentage", percentage).put("random_value", randomValue).toString()
}
