package app.json

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The element as an object; null when it is not one. */
fun JsonElement.getAsJsonObjectOrNull(): JsonObject? = if (isJsonObject) asJsonObject else null

/**
 * The strings of the array under the key, null when the key is absent or not an array. Elements
 * that are not primitives are left out.
 */
fun getStringListOrNull(key: String, obj: JsonObject): List<String>? {
    val element = obj.get(key)
    if (element == null || !element.isJsonArray) return null
    return element.asJsonArray.filter { it.isJsonPrimitive }.map { it.asString }
}
