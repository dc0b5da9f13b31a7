package app.serialization

import app.message.BaseMessage2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import java.io.StringReader

/** The message stored as serialized_data bytes, or null when the bytes are not a message. */
fun BaseMessage2.Companion.deserialize(bytes: ByteArray?): BaseMessage2? =
    SERIALIZER.deserialize(bytes) as BaseMessage2?

/**
 * These UTF-8 bytes read as a JSON object, or null when they are not one; [lenient] lets the
 * reader accept the relaxed JSON that older rows may hold.
 */
fun ByteArray.parseJson(lenient: Boolean): JsonObject? = try {
    val reader = JsonReader(StringReader(String(this, Charsets.UTF_8)))
    reader.isLenient = lenient
    val element = JsonParser.parseReader(reader)
    if (element.isJsonObject) element.asJsonObject else null
} catch (e: Exception) {
    null
}
