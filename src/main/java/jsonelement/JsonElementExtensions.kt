package jsonelement

import app.util2.asJsonArrayOrNull
import app.util2.asJsonObjectOrNull
import app.util2.asLongOrNull
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The JSON element readers of app.util2 in the form its Java-style callers use. */
object JsonElementExtensions {
    @JvmStatic
    fun getAsLongOrNull(element: JsonElement): Long? = element.asLongOrNull

    @JvmStatic
    fun asJsonObjectOrNull(element: JsonElement): JsonObject? = element.asJsonObjectOrNull

    @JvmStatic
    fun asJsonArrayOrNull(element: JsonElement): JsonArray? = element.asJsonArrayOrNull
}
