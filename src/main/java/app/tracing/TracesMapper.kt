package app.tracing

import org.json.JSONArray
import org.json.JSONObject

/** Writes custom traces as the sync request carries them. */
class TracesMapper {
    /** {"traces": [{"name", "start_time", "duration", "first_run"}, ...]}; null for no traces. */
    fun mapToJson(traces: List<TraceItem>): JSONObject? {
        if (traces.isEmpty()) return null
        val array = JSONArray()
        for (trace in traces) {
            array.put(
                JSONObject()
                    .put("name", trace.name)
                    .put("start_time", trace.startTime)
                    .put("duration", trace.duration)
                    .put("first_run", trace.isFirstRun)
            )
        }
        return JSONObject().put("traces", array)
    }
}
