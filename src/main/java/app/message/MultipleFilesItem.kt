package app.message

import app.lambda.SessionContext
import app.util2.optBoolean
import app.util2.optInt
import app.util2.optJsonArray
import app.util2.optString
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * One file of a multiple-files message: where it is stored (and whether that needs auth), its
 * name, type and size, and its thumbnails (objects, or bare URLs sized 0 by 0).
 */
internal class MultipleFilesItem(context: SessionContext, obj: JsonObject) {
    val requireAuth: Boolean = obj.optBoolean("require_auth", false)
    val url: String = obj.optString("url", "")
    val fileName: String = obj.optString("file_name", "File")
    val fileType: String = obj.optString("file_type", "")
    val fileSize: Int = obj.optInt("file_size", 0)
    val thumbnails: List<MessageThumbnail> = obj.optJsonArray("thumbnails", JsonArray()).mapNotNull { item ->
        when (item) {
            is JsonObject -> MessageThumbnail(context, item, requireAuth)
            is JsonPrimitive -> if (item.isString) MessageThumbnail(context, requireAuth, 0, 0, item.asString) else null
            else -> null
        }
    }

    override fun toString(): String =
        "MultipleFilesItem(url='$url', fileName='$fileName', fileType='$fileType', fileSize=$fileSize, requireAuth=$requireAuth)"
}
