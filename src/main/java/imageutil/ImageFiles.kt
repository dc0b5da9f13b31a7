package imageutil

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/** The compress format a file's extension names: png and webp as such, anything else JPEG. */
fun File.getFileFormat(): Bitmap.CompressFormat = when (extension.lowercase()) {
    "png" -> Bitmap.CompressFormat.PNG
    "webp" -> Bitmap.CompressFormat.WEBP
    else -> Bitmap.CompressFormat.JPEG
}

private fun Bitmap.CompressFormat.fileExtension(): String = when (this) {
    Bitmap.CompressFormat.PNG -> "png"
    Bitmap.CompressFormat.JPEG -> "jpg"
    else -> "webp"
}

/** The file's image, decoded whole and turned upright as its EXIF orientation says. */
fun File.loadBitmap(): Bitmap = BitmapFactory.decodeFile(absolutePath).decodeTask(this)

/**
 * The largest power of two by which the image of options' bounds can be divided and still cover
 * reqWidth x reqHeight.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1
    if (height > reqHeight || width > reqWidth) {
        val halfHeight = height / 2
        val halfWidth = width / 2
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/** The file's image decoded at the sample size that still covers reqWidth x reqHeight. */
fun File.loadDownsampledBitmap(reqWidth: Int, reqHeight: Int): Bitmap {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(absolutePath, options)
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
    options.inJustDecodeBounds = false
    return BitmapFactory.decodeFile(absolutePath, options)
}

/** This bitmap turned as the EXIF orientation of imageFile says (itself when upright or unknown). */
fun Bitmap.decodeTask(imageFile: File): Bitmap {
    val orientation = try {
        ExifInterface(imageFile.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
    } catch (e: Exception) {
        0
    }
    val matrix = Matrix()
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        else -> return this
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * Writes bitmap over this file in format at quality and gives the written file: this one when the
 * format is its own, else a file of the same name with the format's extension (this one deleted).
 */
fun File.compressImageFile(
    bitmap: Bitmap,
    format: Bitmap.CompressFormat = getFileFormat(),
    quality: Int = 100,
): File {
    val result = if (format == getFileFormat()) this
    else File(parentFile, "$nameWithoutExtension.${format.fileExtension()}")
    delete()
    result.parentFile?.mkdirs()
    FileOutputStream(result).use { bitmap.compress(format, quality, it) }
    return result
}
