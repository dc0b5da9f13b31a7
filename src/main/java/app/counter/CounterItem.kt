package app.counter

import org.json.JSONObject

/**
 * A counter entry read from its JSON text ({"key": ..., "value": ..., "extra": ...}); value and
 * extra are null when absent. toString gives the JSON back.
 */
class CounterItem(json: String?) {
    val key: String?
    val value: String?
    val extra: String?

    init {
        val obj = JSONObject(json ?: "{}")
        key = obj.optString("key").ifEmpty { null }
        value = if (obj.has("value")) obj.optString("value") else null
        extra = if (obj.has("extra")) obj.optString("extra") else null
    }

    override fun toString(): String =
        JSONObject().put("key", key).put("value", value).put("extra", extra).toString()
}
