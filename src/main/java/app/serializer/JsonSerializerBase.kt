package app.serializer

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Turns a model into bytes and back through its JSON form; the bytes are the UTF-8 JSON text.
 */
abstract class JsonSerializerBase<T> {

    abstract fun fromJson(obj: JsonObject): T?

    abstract fun toJson(instance: T): JsonObject

    fun serialize(instance: T): ByteArray = toJson(instance).toString().toByteArray(Charsets.UTF_8)

    /**
     * Null for null bytes or bytes that are not a JSON object.
     */
    fun deserialize(bytes: ByteArray?): T? {
        if (bytes == null) return null
        val obj = try {
            JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject
        } catch (e: Exception) {
            return null
        }
        return fromJson(obj)
    }
}
