package app.incident

import org.json.JSONObject

/**
 * The app and device state an incident was captured in, as named values; saved next to the
 * incident as the JSON of [stateSnapshot].
 */
open class CrashMetadata {
    val fields: MutableMap<String, Any?> = LinkedHashMap()

    fun stateSnapshot(): String = JSONObject(fields as Map<*, *>).toString()
}
