package app.image

import android.graphics.Bitmap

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
) {
    /** Set once the screenshot's log entry is in the session store, so it is not stored twice. */
    var isLogStored: Boolean = false
}
