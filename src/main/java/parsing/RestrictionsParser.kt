/*
 * Walks each top-level event name, gathers its restrictive_param entries into a map in the order
 * the keys come, and adds one RestrictiveRule for each event with at least one entry to the shared
 * rules.
 */
package parsing

import org.json.JSONObject
import restrictions.RestrictionsStore
import restrictions.RestrictiveRule

/**
 * Reads {"<event>": {"restrictive_param": {"<param>": "<type>"}}} into the rules; events without
 * restricted parameters add none.
 */
object RestrictionsParser {
    @JvmStatic
    fun parse(json: JSONObject) {
        val names = json.keys()
        while (names.hasNext()) {
            val eventName = names.next()
            // A value that is not an object, or lacks a restrictive_param object, skips the event.
            val params = json.optJSONObject(eventName)?.optJSONObject("restrictive_param") ?: continue
            val restricted = LinkedHashMap<String, String>()
            val keys = params.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                restricted[key] = params.getString(key)
            }
            if (restricted.isNotEmpty()) RestrictionsStore.getRules().add(RestrictiveRule(eventName, restricted))
        }
    }
}
