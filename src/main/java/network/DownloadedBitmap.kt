/*
 * Holds the result of a bitmap download: the decoded bitmap, a status, the download time and the
 * raw bytes. The toString, hashCode and equals overrides print, hash and compare the byte array by
 * contents rather than by array identity.
 */
package network

import android.graphics.Bitmap
import download.DownloadStatus as ManualLocationRunnable

public data class DownloadedBitmap public constructor(
  public val bitmap: Bitmap?,
  public val status: ManualLocationRunnable,
  public val downloadTime: Long,
  public val bytes: ByteArray?
) {
    override fun toString(): String =
        "DownloadedBitmap(bitmap=${this.bitmap}, status=${this.status}, downloadTime=${this.downloadTime}, bytes=${this.bytes.contentToString()})"
    /**
     * A null bitmap contributes 0, and contentHashCode also gives 0 for null bytes.
     */
    override fun hashCode(): Int = (((this.bitmap?.hashCode() ?: 0) * 31 + this.status.hashCode()) * 31 +
            this.downloadTime.hashCode()) * 31 + this.bytes.contentHashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadedBitmap) return false
        // Bytes are compared element by element, and two null arrays count as equal.
        return (this.bitmap == other.bitmap) && (this.status == other.status) && (this.downloadTime == other.downloadTime) &&
            (this.bytes.contentEquals(other.bytes))
    }
}
