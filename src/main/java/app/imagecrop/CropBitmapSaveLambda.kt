/*
 * Saves the cropped bitmap through CropUtils using the request's format, quality and output
 * target. It then delivers a result with the returned uri and the sample size, and no error.
 */
package app.imagecrop

import android.graphics.Bitmap
import com.telvavia.phone.advice.imageCrop.CropUtils

internal suspend fun CropRequest.saveCropBitmap(bitmap: Bitmap, options: CropOptions) {
    val uri = CropUtils.saveBitmap(appContext, bitmap, format, quality, outputUri)

    deliverResult(
        result = CropResult(
            bitmap = bitmap,
            uri = uri,
            error = null,
            sampleSize = options.sampleSize,
        ),
    )
}
