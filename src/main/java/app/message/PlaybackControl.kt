package app.message

import com.google.gson.JsonObject

/**
 * A plugin attached to a user message by a vendor: its vendor, its type and its detail values,
 * written back the way the server sends them.
 */
class PlaybackControl(val vendor: String, val type: String, val detail: Map<String, String>) {
    fun toJson(): JsonObject {
        val obj = JsonObject()
        obj.addProperty("vendor", vendor)
        obj.addProperty("type", type)
        val detailJson = JsonObject()
        detail.forEach { (key, value) -> detailJson.addProperty(key, value) }
        obj.add("detail", detailJson)
        return obj
    }

    override fun toString(): String = "Plugin(vendor='$vendor', type='$type', detail=$detail)"
}
