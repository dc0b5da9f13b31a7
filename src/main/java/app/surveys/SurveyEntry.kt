package app.surveys

import org.json.JSONException
import org.json.JSONObject

/**
 * A survey as the server lists it: id, title, type, whether it is paused, and its questions (as
 * the JSON array the server sent).
 */
class SurveyEntry {
    @JvmField var id: Long = 0L
    @JvmField var title: String? = null
    @JvmField var type: Int = 0
    @JvmField var paused: Boolean = false
    @JvmField var questions: String? = null

    @Throws(JSONException::class)
    fun fromJson(json: String) {
        val obj = JSONObject(json)
        id = obj.optLong("id", id)
        title = if (obj.has("title")) obj.getString("title") else title
        type = obj.optInt("type", type)
        paused = obj.optBoolean("paused", paused)
        questions = obj.optJSONArray("questions")?.toString() ?: questions
    }
}
