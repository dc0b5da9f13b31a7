/*
 * Converts DeleteResult values to and from Gson JSON as a two-sided union, with DeleteSuccess
 * stored under a "left" key and DeleteFailure under "right". Subclasses convert each side's
 * payload through four abstract hooks, which serialize and deserialize call. When supportCompat is
 * set, unwrapped JSON is also accepted by trying the left hook first, then the right.
 */
package app.json

import app.result.DeleteFailure
import app.result.DeleteResult
import app.result.DeleteSuccess
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

abstract class EitherJsonAdapter(private val supportCompat: Boolean) : JsonSerializer<DeleteResult>, JsonDeserializer<DeleteResult> {

    override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext): DeleteResult? {
        if (jsonElement.isJsonObject) {
            val jsonObject = jsonElement.asJsonObject
            // "left" is checked first, so an object carrying both keys becomes a DeleteSuccess;
            // exceptions from the hooks here propagate, unlike in the compat path below.
            if (jsonObject.has("left")) {
                return DeleteSuccess(deserializeLeft(context, jsonObject["left"]))
            } else if (jsonObject.has("right")) {
                return DeleteFailure(deserializeRight(context, jsonObject["right"]))
            }
        }

        // Without a "left"/"right" wrapper, try reading the element directly as either side
        if (supportCompat) {
            try {
                // A null result or a thrown exception falls through to the right side, so input
                // both hooks accept becomes a DeleteSuccess.
                val left = deserializeLeft(context, jsonElement)?.let { DeleteSuccess(it) }
                if (left != null) {
                    return left
                }
            } catch (e: Exception) {
                // ignore
            }

            try {
                val right = deserializeRight(context, jsonElement)?.let { DeleteFailure(it) }
                if (right != null) {
                    return right
                }
            } catch (e: Exception) {
                // ignore
            }
        }

        // Reached when no wrapper key matched and compat is off, or when both direct reads
        // returned null or threw.
        return null
    }

    /**
     * Produces the wrapped form that the key branch of deserialize reads, e.g. a DeleteFailure
     * becomes {"right": ...}, so reading it back needs no compat.
     */
    override fun serialize(either: DeleteResult, type: Type, context: JsonSerializationContext): JsonElement {
        val jsonObject = JsonObject()
        when (either) {
            is DeleteSuccess -> jsonObject.add("left", serializeLeft(context, either.value))
            is DeleteFailure -> jsonObject.add("right", serializeRight(context, either.value))
        }
        return jsonObject
    }

    /**
     * The deserialize hooks may return null to mean no match, which the compat path treats like a
     * failed read.
     */
    abstract fun deserializeLeft(context: JsonDeserializationContext, json: JsonElement): Any?

    abstract fun deserializeRight(context: JsonDeserializationContext, json: JsonElement): Any?

    abstract fun serializeLeft(context: JsonSerializationContext, json: Any?): JsonElement

    abstract fun serializeRight(context: JsonSerializationContext, json: Any?): JsonElement
}
