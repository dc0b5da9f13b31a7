/*
 * Downscales images toward a 1280 by 720 bound and re-encodes them. isCompressed decodes only the
 * bounds, without loading pixels, and counts a file as done when calculateInSampleSize returns 1
 * or less.
 */
package image.compress

import android.graphics.BitmapFactory
import imageutil.calculateInSampleSize
import imageutil.compressImageFile
import imageutil.decodeTask
import imageutil.loadDownsampledBitmap
import java.io.File

internal class ResolutionImageCompressor : ImageCompressionStrategy {

    private val maxWidth = 1280
    private val maxHeight = 720

    override fun compress(imageFile: File): File {
        val originalBitmap = imageFile.loadDownsampledBitmap(maxWidth, maxHeight)
        val correctedBitmap = originalBitmap
            .decodeTask(imageFile)
        return imageFile.compressImageFile(correctedBitmap)
    }

    override fun isCompressed(imageFile: File): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile.absolutePath, options)
        val scaleFactor = calculateInSampleSize(options, maxWidth, maxHeight)
        return scaleFactor <= 1
    }
}
