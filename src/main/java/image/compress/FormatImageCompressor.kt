/*
 * Re-encodes an image into one fixed Bitmap.CompressFormat, and counts a file as compressed once
 * its detected format already matches that format.
 */
package image.compress

import android.graphics.Bitmap
import imageutil.compressImageFile
import imageutil.getFileFormat
import imageutil.loadBitmap
import java.io.File

internal class FormatImageCompressor(
    private val format: Bitmap.CompressFormat
) : ImageCompressionStrategy {

    override fun compress(imageFile: File): File =
        imageFile.compressImageFile(imageFile.loadBitmap(), format = format)

    override fun isCompressed(imageFile: File): Boolean =
        format == imageFile.getFileFormat()
}
