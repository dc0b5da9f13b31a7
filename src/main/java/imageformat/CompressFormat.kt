package imageformat

import android.graphics.Bitmap
import compress.CompressionBuilder
import image.compress.FormatImageCompressor

/** Adds the pass that writes the file in [format]. */
fun CompressionBuilder.setCompressFormat(format: Bitmap.CompressFormat) {
    compressors += FormatImageCompressor(format)
}
