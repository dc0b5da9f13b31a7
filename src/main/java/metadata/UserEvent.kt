package metadata

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** One event the host app logged for the current user: its identifier and when it was logged. */
class UserEvent(
    @JvmField var eventIdentifier: String?,
    @JvmField var date: Long = System.currentTimeMillis(),
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject = JSONObject().put("event_identifier", eventIdentifier).put("date", date)

    companion object {
        /** The events as a JSON array, in list order. */
        @JvmStatic
        @Throws(JSONException::class)
        fun toJson(events: List<UserEvent>): JSONArray {
            val array = JSONArray()
            for (event in events) array.put(event.toJson())
            return array
        }
    }
}
