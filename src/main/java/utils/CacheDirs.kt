package utils

import org.json.JSONObject

/**
 * JSON helpers of the cached reports.
 */
object CacheDirs {
    /** The object's entries in its own order; JSON null becomes null. */
    @JvmStatic
    fun jsonToMap(json: JSONObject): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>(json.length())
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.opt(key)
            map[key] = if (value == JSONObject.NULL) null else value
        }
        return map
    }
}
