package app.captor

import android.graphics.Bitmap

/** Told the outcome of a screenshot capture request. */
interface ImageCaptorCallback {
    fun onSuccess(bitmap: Bitmap)

    fun onError(error: Throwable)
}
