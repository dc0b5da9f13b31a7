package jsonutil

import com.google.gson.JsonObject

/**
 * Reads of optional members of a Gson object: a member that is missing, JSON null or of another
 * type gives the default instead of throwing.
 */
object AppUtils {

    fun optBoolean(json: JsonObject, key: String, default: Boolean): Boolean =
        try {
            val element = json.get(key)
            if (element != null && element.isJsonPrimitive && element.asJsonPrimitive.isBoolean) element.asBoolean else default
        } catch (e: Exception) {
            default
        }

    fun optString(key: String, default: String, json: JsonObject): String =
        try {
            val element = json.get(key)
            if (element != null && element.isJsonPrimitive) element.asString else default
        } catch (e: Exception) {
            default
        }

    fun optInt(json: JsonObject, key: String, default: Int): Int =
        try {
            val element = json.get(key)
            if (element != null && element.isJsonPrimitive && element.asJsonPrimitive.isNumber) element.asInt else default
        } catch (e: Exception) {
            default
        }
}
