package app.message

import app.lambda.SessionContext
import com.google.gson.JsonObject

/**
 * One thumbnail of a file message: the size asked for (max), the size made (real) and where it
 * is. A thumbnail given only as a URL, or only asked for, has the sizes it was given and the
 * others 0.
 */
class MessageThumbnail(
    val context: SessionContext,
    val requireAuth: Boolean,
    val maxWidth: Int,
    val maxHeight: Int,
    val plainUrl: String = "",
    val realWidth: Int = 0,
    val realHeight: Int = 0,
) {
    constructor(context: SessionContext, obj: JsonObject, requireAuth: Boolean) : this(
        context,
        requireAuth,
        obj.intOrZero("width"),
        obj.intOrZero("height"),
        obj.get("url")?.takeIf { it.isJsonPrimitive }?.asString ?: "",
        obj.intOrZero("real_width"),
        obj.intOrZero("real_height"),
    )

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("width", maxWidth)
        addProperty("height", maxHeight)
        addProperty("real_width", realWidth)
        addProperty("real_height", realHeight)
        addProperty("url", plainUrl)
    }

    override fun toString(): String =
        "Thumbnail(maxWidth=$maxWidth, maxHeight=$maxHeight, realWidth=$realWidth, realHeight=$realHeight, url='$plainUrl')"

    private companion object {
        fun JsonObject.intOrZero(key: String): Int =
            get(key)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asInt }.getOrNull() } ?: 0
    }
}
