package image.compress

import java.io.File

/**
 * One pass of an image compression: compress writes the file anew (it may return a file with another
 * extension) and isCompressed tells whether this pass has nothing left to do for the file.
 */
interface ImageCompressionStrategy {
    fun compress(imageFile: File): File

    fun isCompressed(imageFile: File): Boolean
}
