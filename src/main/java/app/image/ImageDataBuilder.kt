/*
 * Collects image fields and builds an ImageData only when filePath, key and a nonzero timestamp
 * are set; otherwise build returns null.
 */
package app.image

import android.graphics.Bitmap

class ImageDataBuilder {
    var bitmap: Bitmap? = null
    var fileName: String? = null
    var key: String? = null
    var timestamp: Long = 0
    var filePath: String? = null
    var isLocal: Boolean = false
    var isSaved: Boolean = false
    var extension: String? = null
    var isPreview: Boolean = false

    fun build(): ImageData? {
        if (filePath == null || key == null || timestamp == 0L)
            return null
        // Default name comes from the timestamp, so 42 gives "sr_42.jpeg"; a missing extension
        // comes from the text after the path's last dot, so "/a/b.png" gives "png".
        val fileName = fileName ?: String.format("sr_%s.jpeg", timestamp)
        val extension = extension ?: filePath?.split(".")?.lastOrNull() ?: "NA"
        return ImageData(bitmap, fileName, extension, filePath ?: "NA", isLocal, key!!, timestamp, isSaved, isPreview)
    }
}
