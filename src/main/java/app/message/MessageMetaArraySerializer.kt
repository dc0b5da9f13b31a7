/*
 * Adapts MessageMetaArray to Gson in both directions. Reading accepts only a JSON object with a
 * string "key" and treats a missing "value" as an empty list. Writing reuses the class's own
 * toJson, so output and accepted input share the key/value shape.
 */
package app.message

import app.util2.getStringOrNull
import app.util2.optStringList
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class MessageMetaArraySerializer :
    JsonSerializer<MessageMetaArray>,
    JsonDeserializer<MessageMetaArray> {

    // Json to Object
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): MessageMetaArray? {
        // Arrays, primitives and JSON null give null instead of throwing.
        if (!jsonElement.isJsonObject) {
            return null
        }

        val obj = jsonElement.asJsonObject
        // Without a string key there is nothing to identify the array, so the element is skipped
        // as null.
        val key = obj.getStringOrNull("key") ?: return null
        val value = obj.optStringList("value", emptyList())

        return MessageMetaArray(key, value)
    }

    // Object to json
    override fun serialize(
        messageMetaArray: MessageMetaArray,
        type: Type,
        jsonSerializationContext: JsonSerializationContext
    ): JsonElement {
        // Delegating keeps the written shape identical to what deserialize reads back.
        return messageMetaArray.toJson()
    }
}
