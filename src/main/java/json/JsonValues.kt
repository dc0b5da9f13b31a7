package json

import com.google.gson.JsonObject

/** Typed reads of a JSON object's members. */
object JsonValues {
    /** The number under [key], or null when it is missing or not a number. */
    @JvmStatic
    fun numberOrNull(key: String, obj: JsonObject): Number? =
        obj.get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asNumber
}
