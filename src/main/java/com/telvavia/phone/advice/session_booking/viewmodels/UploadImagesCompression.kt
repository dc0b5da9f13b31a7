/*
 * Fills the builder passed in with an e_2 compressor, then a d_2 compressor and JPEG output, and
 * holds no state between calls.
 */
package com.telvavia.phone.advice.session_booking.viewmodels

import compress.CompressionBuilder as a
import image.compress.SingleShotImageCompressor as d_2
import image.compress.ResolutionImageCompressor as e_2
import android.graphics.Bitmap
import imagebuild.build
import imageformat.setCompressFormat

internal object UploadImagesCompression : (a) -> Unit {

    override fun invoke(compress: a) {

        // Two fresh constraint instances are registered for every compression.
        compress.compressors.add(e_2())
        compress.compressors.add(d_2())

        compress.setCompressFormat(Bitmap.CompressFormat.JPEG)

        // This runs last, so build sees both compressors and the JPEG format.
        compress.build()

    }

}
