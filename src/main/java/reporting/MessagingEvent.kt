package reporting

import org.json.JSONObject

/**
 * A push-message event to be logged: the event name and its fields (message id, sender, ...).
 */
class MessagingEvent(
    @JvmField val event: String,
    @JvmField val fields: Map<String, Any?> = emptyMap()
) {
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("event", event)
        for ((key, value) in fields) {
            json.put(key, value)
        }
        return json
    }
}
