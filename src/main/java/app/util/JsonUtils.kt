package app.util

import org.json.JSONArray
import org.json.JSONObject

/** Turns session values into what an org.json body holds: maps become objects, collections arrays. */
object JsonUtils {
    @JvmStatic
    fun toJsonValue(value: Any?): Any? = when (value) {
        null -> JSONObject.NULL
        is Map<*, *> -> JSONObject().also { obj ->
            value.forEach { (key, item) -> obj.put(key.toString(), toJsonValue(item)) }
        }
        is Collection<*> -> JSONArray().also { array -> value.forEach { array.put(toJsonValue(it)) } }
        is Array<*> -> JSONArray().also { array -> value.forEach { array.put(toJsonValue(it)) } }
        else -> value
    }
}
