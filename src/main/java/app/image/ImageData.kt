package app.image

import android.graphics.Bitmap
import org.json.JSONObject

/**
 * One session-replay screenshot: its bitmap until it is written (then dropped), the file name and
 * extension, where it is or will be, the session key and capture time, and whether it was saved,
 * is a preview, and has its log entry stored.
 */
class ImageData(
    var bitmap: Bitmap?,
    val name: String,
    val extension: String,
    val filePath: String,
    val isLocal: Boolean,
    val key: String,
    val timestamp: Long,
    var isSaved: Boolean,
    val isPreview: Boolean,
) : Log2 {
    /** Set once the screenshot's log entry is in the session store, so it is not stored twice. */
    var isLogStored: Boolean = false

    // The screenshot's entry in the session's logs: when it was taken and the file that holds it
    override fun getLogType(): String = "SCREENSHOT"

    override fun toJson(): JSONObject? = JSONObject()
        .put("log_type", getLogType())
        .put("timestamp", timestamp)
        .put("file_name", name)
        .put("extension", extension)
        .put("is_preview", isPreview)
}
