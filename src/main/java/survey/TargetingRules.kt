package survey

import org.json.JSONObject

/** Who an announcement targets: how its conditions combine ("and"/"or") and the events that trigger it. */
class TargetingRules : java.io.Serializable {
    @JvmField var conditionsOperator: String? = "and"
    @JvmField var surveyEvents = ArrayList<JSONObject>()

    fun toJson(): String = JSONObject().put("conditions_operator", conditionsOperator)
        .put("events", SurveyEventsJson.toJson(surveyEvents)).toString()

    fun parse(json: String?) {
        if (json.isNullOrEmpty()) return
        val obj = JSONObject(json)
        conditionsOperator = obj.optString("conditions_operator", conditionsOperator)
        obj.optJSONArray("events")?.let { surveyEvents = SurveyEventsJson.fromJson(it) }
    }
}
