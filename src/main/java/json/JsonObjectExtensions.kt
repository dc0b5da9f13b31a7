package json

import app.json.JsonArrayUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The collection as a JSON array, element by element as JsonArrayUtils.toJsonArray makes it. */
fun Collection<*>.toJsonArray(): JsonArray = JsonArrayUtils.toJsonArray(this)

/** Puts the value under the key; a null value is written as JSON null. */
fun JsonObject.putLong(key: String, value: Long?) {
    addProperty(key, value)
}

/** The string under the key, or null when it is missing or not a primitive. */
fun getStringOrNull(key: String, obj: JsonObject): String? =
    obj.get(key)?.takeIf { it.isJsonPrimitive }?.asString

/** The strings of the array under the key (non-strings dropped), or [defaultValue] when there is no array. */
fun JsonObject.optStringList(key: String, defaultValue: List<String>): List<String> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray
        ?.mapNotNull { element -> element.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString } ?: defaultValue
