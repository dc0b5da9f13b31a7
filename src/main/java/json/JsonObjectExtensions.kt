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
