package app.factory

import app.serializer.JsonSerializerBase
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson adapter of one chat model kind, going through that model's JSON serializer: toJson on the
 * way out, fromJson on the way in. Anything but a JSON object reads as null.
 */
open class ModelFactory(private val serializer: JsonSerializerBase<Any>) : JsonSerializer<Any>, JsonDeserializer<Any> {

    override fun serialize(src: Any?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        if (src == null) JsonNull.INSTANCE else serializer.toJson(src)

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? =
        if (json != null && json.isJsonObject) serializer.fromJson(json.asJsonObject) else null
}
