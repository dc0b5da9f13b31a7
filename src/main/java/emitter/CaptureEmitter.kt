package emitter

import android.graphics.Bitmap

/** Takes the outcome of one screen capture: the bitmap, or the error that stopped it. */
interface CaptureEmitter {
    fun onSuccess(bitmap: Bitmap)
    fun onError(error: Throwable)
}
