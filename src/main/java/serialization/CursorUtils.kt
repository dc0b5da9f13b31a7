package serialization

import app.serializer.JsonSerializerBase
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Reads the serialized_data blobs of the chat tables (UTF-8 JSON text). */
object CursorUtils {

    /**
     * The blob as a JSON object. Null for a null blob; a blob that is not a JSON object gives null
     * when quiet is set and throws otherwise.
     */
    @JvmStatic
    fun parseJson(blob: ByteArray?, quiet: Boolean): JsonObject? {
        if (blob == null) return null
        return try {
            JsonParser.parseString(String(blob, Charsets.UTF_8)).asJsonObject
        } catch (e: Exception) {
            if (quiet) null else throw e
        }
    }

    /** The model the serializer reads from the blob; null when it can't. */
    @JvmStatic
    fun <T> parseBlob(serializer: JsonSerializerBase<T>, blob: ByteArray?): T? = serializer.deserialize(blob)

    /** The same as parseJson, under the name the Java readers use. */
    @JvmStatic
    fun parseJsonObject(blob: ByteArray?, quiet: Boolean): JsonObject? = parseJson(blob, quiet)
}
