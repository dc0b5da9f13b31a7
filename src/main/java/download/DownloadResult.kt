package download

import android.graphics.Bitmap

/** A notification image download's outcome: the bitmap (when there is one), how it ended, its time and bytes. */
class DownloadResult(
    val bitmap: Bitmap?,
    val status: DownloadStatus,
    val downloadTime: Long,
    val bytes: ByteArray?,
)
