package jsonutil

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * The element under [key], or null when the key is absent or holds JSON null.
 */
fun JsonObject.optJsonElement(key: String): JsonElement? =
    get(key)?.takeUnless { it is JsonNull }
