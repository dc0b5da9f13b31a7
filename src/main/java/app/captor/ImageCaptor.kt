package app.captor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import app.misc.MultiKindHolder

/**
 * The screenshot captor: draws the requested activity's window into a bitmap and hands it to the
 * request's callback, or the failure when there is no laid-out window to draw.
 */
object ImageCaptor : ScreenshotCaptorHolder {
    override fun onMessage(captureRequest: MultiKindHolder) {
        val callback = captureRequest.b as ImageCaptorCallback
        try {
            val view = (captureRequest.c as Activity?)?.window?.decorView
            if (view == null || view.width <= 0 || view.height <= 0) {
                callback.onError(IllegalStateException("No laid-out window to capture"))
                return
            }
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            callback.onSuccess(bitmap)
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}
