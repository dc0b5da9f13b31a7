package app.json

import android.content.Context
import app.di.ServiceProvider
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * JSON array helpers of the chat and report requests.
 */
object JsonArrayUtils {

    /**
     * Each element in order: JSON elements as they are, strings, numbers, booleans and chars as
     * primitives, maps as objects (keys through toString), collections as nested arrays, null as
     * JSON null. An element of any other type is left out.
     */
    @JvmStatic
    fun toJsonArray(collection: Collection<*>): JsonArray =
        JsonArray().apply { collection.forEach { item -> toElement(item)?.let { add(it) } } }

    private fun toElement(value: Any?): JsonElement? = when (value) {
        null -> JsonNull.INSTANCE
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Char -> JsonPrimitive(value)
        is Collection<*> -> toJsonArray(value)
        is Map<*, *> -> JsonObject().apply {
            value.forEach { (key, item) -> toElement(item)?.let { add(key.toString(), it) } }
        }
        else -> null
    }

    /** Adds the string value of each primitive element of [array] to [list]; other elements are skipped. */
    @JvmStatic
    fun fillList(array: JsonArray, list: MutableList<String>) {
        for (element in array) {
            if (element.isJsonPrimitive) {
                list.add(element.asString)
            }
        }
    }

    /** The package that installed this app (com.android.vending for Google Play); null when unknown. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getInstallerPackageName(context: Context): String? =
        runCatching { context.packageManager.getInstallerPackageName(context.packageName) }.getOrNull()

    // Registers a trace handler to be told of each new monitoring session.
    @JvmStatic
    fun register(observer: Any) {
        ServiceProvider.getStateHolder().observers.add(observer)
    }
}
