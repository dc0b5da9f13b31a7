package compress

import image.compress.ImageCompressionStrategy

/**
 * The passes of one image compression, in the order they are added; each pass runs until it
 * reports the file compressed.
 */
class CompressionBuilder {
    val compressors: MutableList<ImageCompressionStrategy> = ArrayList()
}
