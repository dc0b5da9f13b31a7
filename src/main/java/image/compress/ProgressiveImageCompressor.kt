/*
 * Each compress call re-encodes at quality 100 minus (attempts + 1) times qualityStep, never below
 * 10; a step of 20 gives 80, 60, 40, 20, then 10. A file counts as done at most 1097152 bytes or
 * after maxAttempts calls.
 */
package image.compress

import imageutil.compressImageFile
import imageutil.loadBitmap
import java.io.File

internal class ProgressiveImageCompressor(
    private val qualityStep: Int,
    private val maxAttempts: Int
) : ImageCompressionStrategy {

    private val sizeThresholdBytes = 1097152L
    private val minQuality = 10

    private var attempts = 0

    override fun compress(imageFile: File): File {
        val qualityCalculated = 100 - (attempts + 1) * qualityStep
        val quality = qualityCalculated.takeIf { it >= minQuality } ?: minQuality
        attempts++
        return imageFile.compressImageFile(imageFile.loadBitmap(), quality = quality)
    }

    override fun isCompressed(imageFile: File): Boolean =
        imageFile.length() <= sizeThresholdBytes || attempts >= maxAttempts
}
