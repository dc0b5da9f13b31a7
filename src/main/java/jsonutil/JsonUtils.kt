package jsonutil

import app.json.JsonArrayUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** Writes optional values into a JSON object: a missing value leaves the key out. */
object JsonUtils {

    /** The list as a JSON array under the key; nothing for a null list. */
    @JvmStatic
    fun addList(obj: JsonObject, key: String, list: Collection<*>?) {
        if (list != null) obj.add(key, JsonArrayUtils.toJsonArray(list))
    }

    /** The element under the key; nothing for a null element. */
    @JvmStatic
    fun addElement(obj: JsonObject, key: String, element: JsonElement?) {
        if (element != null) obj.add(key, element)
    }

    /** A string, number or boolean under the key; nothing for null (other values go in as text). */
    @JvmStatic
    fun addIfNotNull(obj: JsonObject, key: String, value: Any?) {
        when (value) {
            null -> return
            is String -> obj.addProperty(key, value)
            is Number -> obj.addProperty(key, value)
            is Boolean -> obj.addProperty(key, value)
            is JsonElement -> obj.add(key, value)
            else -> obj.add(key, JsonPrimitive(value.toString()))
        }
    }
}
