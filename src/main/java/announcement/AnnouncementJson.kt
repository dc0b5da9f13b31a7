/*
 * Each item becomes one object with id, title, description and an options array, and fromJson
 * rebuilds the items in the same order, so a round trip keeps the page order.
 */
package announcement

import app.survey.announcements.models.AnnouncementItem
import org.json.JSONArray
import org.json.JSONObject

/** An announcement's pages to and from the JSON array stored in its row. */
object AnnouncementJson {
    @JvmStatic
    fun toJson(items: List<AnnouncementItem>): JSONArray = JSONArray(items.map {
        JSONObject().put("id", it.id).put("title", it.title).put("description", it.description)
            .put("options", JSONArray(it.options))
    })

    @JvmStatic
    fun fromJson(array: JSONArray): ArrayList<AnnouncementItem> = (0 until array.length()).mapTo(ArrayList()) {
        val obj = array.getJSONObject(it)
        AnnouncementItem().apply {
            // A missing id reads back as 0, and a missing title or description as null.
            id = obj.optLong("id")
            title = obj.optString("title", null)
            description = obj.optString("description", null)
            obj.optJSONArray("options")?.let { o -> for (i in 0 until o.length()) options.add(o.getString(i)) }
        }
    }
}
