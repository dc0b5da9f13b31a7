package app.util2

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Reads of one JSON element that answer null instead of throwing: a value of another kind (an
 * object where a number is wanted, a string that is not a number) is null.
 */
internal val JsonElement.asLongOrNull: Long?
    get() = if (this is JsonPrimitive) runCatching { asLong }.getOrNull() else null

internal val JsonElement.asIntOrNull: Int?
    get() = if (this is JsonPrimitive) runCatching { asInt }.getOrNull() else null

internal val JsonElement.asStringOrNull: String?
    get() = if (this is JsonPrimitive) asString else null

internal val JsonElement.asJsonArrayOrNull: JsonArray?
    get() = if (isJsonArray) asJsonArray else null

internal val JsonElement.asJsonObjectOrNull: JsonObject?
    get() = if (isJsonObject) asJsonObject else null

/** Puts the entry only when the value is not null. */
internal fun <K, V> MutableMap<K, V>.putIfNotNull(key: K, value: V?) {
    if (value != null) {
        put(key, value)
    }
}
