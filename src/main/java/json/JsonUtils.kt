package json

import org.json.JSONObject

/**
 * Null-safe reads of the live show's realtime JSON messages.
 */
object JsonUtils {

    /** The value under key as text, or null when the key is absent or JSON null. */
    @JvmStatic
    fun getStringOrNull(key: String, obj: JSONObject): String? =
        if (obj.has(key) && !obj.isNull(key)) obj.optString(key) else null
}
