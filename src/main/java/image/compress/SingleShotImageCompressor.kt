/*
 * Re-encodes an image once at quality 20. After the first compress call, isCompressed reports true
 * for any file, since the flag is never reset.
 */
package image.compress

import imageutil.compressImageFile
import imageutil.loadBitmap
import java.io.File

internal class SingleShotImageCompressor : ImageCompressionStrategy {
    private var compressed = false
    private val quality = 20

    override fun compress(imageFile: File): File =
        imageFile
            .compressImageFile(imageFile.loadBitmap(), quality = quality)
            .also { compressed = true }

    override fun isCompressed(imageFile: File): Boolean = compressed
}
