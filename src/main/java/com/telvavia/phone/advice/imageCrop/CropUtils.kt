package com.telvavia.phone.advice.imageCrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap loading and saving for the crop screen.
 */
object CropUtils {

    /** Largest side a loaded image keeps; bigger ones are sampled down by powers of two. */
    const val MAX_SIDE = 2048

    /** Authority of [CropFileProvider], as the manifest declares it. */
    fun authority(context: Context): String = context.packageName + ".cropfileprovider"

    /**
     * Decodes the image at [uri] sampled so that neither side exceeds [MAX_SIDE]. Returns the
     * bitmap and the sample size used.
     */
    @JvmStatic
    fun decodeSampledBitmap(context: Context, uri: Uri): Pair<Bitmap, Int> {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri).use {
            it ?: throw CropException.FailedToLoadBitmap(uri, "no stream for the uri")
            BitmapFactory.decodeStream(it, null, bounds)
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw CropException.FailedToDecodeImage("crop: Failed to decode image: $uri")
        }
        var sampleSize = 1
        while (bounds.outWidth / sampleSize > MAX_SIDE || bounds.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw CropException.FailedToLoadBitmap(uri, "decoder returned no bitmap")
        return Pair(bitmap, sampleSize)
    }

    /** A copy of [bitmap] turned by [degrees] clockwise (negative turns left). */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Writes [bitmap] to [outputUri], or, when that is null, to a new file under the cache's
     * "cropped" folder served by [CropFileProvider]. Returns the uri written to.
     */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, outputUri: Uri?): Uri {
        if (outputUri != null) {
            context.contentResolver.openOutputStream(outputUri, "wt").use { stream ->
                stream ?: throw CropException.FailedToDecodeImage("crop: cannot write to $outputUri")
                bitmap.compress(format, quality, stream)
            }
            return outputUri
        }
        val dir = File(context.cacheDir, "cropped").apply { mkdirs() }
        val extension = when (format) {
            Bitmap.CompressFormat.PNG -> ".png"
            Bitmap.CompressFormat.JPEG -> ".jpg"
            else -> ".webp"
        }
        val file = File.createTempFile("cropped", extension, dir)
        FileOutputStream(file).use { bitmap.compress(format, quality, it) }
        return FileProvider.getUriForFile(context, authority(context), file)
    }
}
