package survey

import org.json.JSONArray
import org.json.JSONObject

/** The trigger events of a targeting rule to and from their JSON array. */
object SurveyEventsJson {
    @JvmStatic
    fun toJson(events: List<JSONObject>): JSONArray = JSONArray(events)

    @JvmStatic
    fun fromJson(array: JSONArray): ArrayList<JSONObject> =
        (0 until array.length()).mapTo(ArrayList()) { array.getJSONObject(it) }
}
