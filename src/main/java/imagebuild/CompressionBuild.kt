package imagebuild

import compress.CompressionBuilder
import image.compress.ImageCompressionStrategy

/** The passes added so far, in order, as a list that later additions leave unchanged. */
fun CompressionBuilder.build(): List<ImageCompressionStrategy> = compressors.toList()
