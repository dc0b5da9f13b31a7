package bitmaps

import android.graphics.BitmapFactory
import attachments.Attachment
import com.instabug.library.util.BitmapUtils

/** Decodes an attachment's image file and tells the callback the bitmap, or that it failed. */
object BitmapDecoder {
    @JvmStatic
    fun decode(attachment: Attachment, callback: BitmapUtils.OnBitmapReady) {
        val bitmap = attachment.localPath?.let { BitmapFactory.decodeFile(it) }
        if (bitmap != null) {
            callback.onBitmapReady(bitmap)
        } else {
            callback.onBitmapFailedToLoad()
        }
    }
}
