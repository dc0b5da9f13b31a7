/*
 * Stores a File in Gson as an object holding only its path string, and rebuilds the File from that
 * string.
 */
package app.json

import app.util2.AppUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.io.File
import java.lang.reflect.Type

class FileJsonAdapter : JsonSerializer<File>, JsonDeserializer<File> {

    override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext): File? {
        if (jsonElement.isJsonObject) {
            // Yields null when AppUtils.getStringOrNull gives null for "path"; non-object input
            // reaches the null return below.
            return AppUtils.getStringOrNull("path", jsonElement.asJsonObject)?.let { File(it) }
        }
        return null
    }

    override fun serialize(file: File, type: Type, context: JsonSerializationContext): JsonElement {
        val jsonObject = JsonObject()
        // Writes file.path unchanged, so File("a/b") becomes {"path":"a/b"} and stays relative.
        jsonObject.addProperty("path", file.path)
        return jsonObject
    }
}
