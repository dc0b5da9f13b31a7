package extensions

import org.json.JSONObject

/** The object's entries as a map, in the object's key order; JSON null becomes null. */
fun JSONObject.toMap(): Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    for (key in keys()) {
        map[key] = opt(key).takeUnless { it == JSONObject.NULL }
    }
    return map
}
