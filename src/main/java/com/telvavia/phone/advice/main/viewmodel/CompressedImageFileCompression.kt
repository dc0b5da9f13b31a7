/*
 * Configures a CompressionBuilder: it appends a resolution compressor and then a single-shot
 * compressor, sets JPEG as the format, and finally calls build.
 */
package com.telvavia.phone.advice.main.viewmodel

import android.graphics.Bitmap
import compress.CompressionBuilder
import image.compress.ResolutionImageCompressor
import image.compress.SingleShotImageCompressor
import imagebuild.build
import imageformat.setCompressFormat

object CompressedImageFileCompression {
    operator fun invoke(builder: CompressionBuilder) {
        builder.compressors += ResolutionImageCompressor()
        builder.compressors += SingleShotImageCompressor()
        builder.setCompressFormat(Bitmap.CompressFormat.JPEG)
        // build is called only after the compressors and the format are set.
        builder.build()
    }
}
