package app.featureflags

import org.json.JSONArray
import org.json.JSONObject

/**
 * A session's feature flags (objects of "key" and "value") as the sessions upload sends them:
 * each flag as {"key"}, with its "value" only when it has one.
 */
fun featuresFlagsAsJson(flags: JSONArray): JSONArray {
    val result = JSONArray()
    for (i in 0 until flags.length()) {
        val flag = flags.optJSONObject(i) ?: continue
        val item = JSONObject().put("key", flag.optString("key"))
        flag.optString("value").takeIf { it.isNotEmpty() }?.let { item.put("value", it) }
        result.put(item)
    }
    return result
}
