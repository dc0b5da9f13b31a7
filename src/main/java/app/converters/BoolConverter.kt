package app.converters

import diagnostics.NetworkDiagnostics
import org.json.JSONObject
import java.util.Date

/**
 * One day's network diagnostics as the cache keeps it: JSON with the day (epoch milliseconds of
 * its midnight) and its succeeded and failed request counts.
 */
object BoolConverter {

    @JvmStatic
    fun toJsonString(day: NetworkDiagnostics): String =
        JSONObject()
            .put("date", day.date.time)
            .put("success_count", day.successCount)
            .put("fail_count", day.failCount)
            .toString()

    /** Reads what [toJsonString] wrote; a missing count is 0, malformed JSON throws. */
    @JvmStatic
    fun fromJsonString(json: String): NetworkDiagnostics {
        val jsonObject = JSONObject(json)
        return NetworkDiagnostics(
            Date(jsonObject.getLong("date")),
            jsonObject.optInt("success_count", 0),
            jsonObject.optInt("fail_count", 0)
        )
    }
}
