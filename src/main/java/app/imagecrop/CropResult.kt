/*
 * Holds a crop outcome: bitmap, saved uri, error and sample size. toString labels it as Result.
 */
package app.imagecrop

import android.graphics.Bitmap
import android.net.Uri

data class CropResult(val bitmap: Bitmap?, val uri: Uri?, val error: Exception?, val sampleSize: Int) {
    override fun toString(): String =
        "Result(bitmap=$bitmap, uri=$uri, error=$error, sampleSize=$sampleSize)"
}
