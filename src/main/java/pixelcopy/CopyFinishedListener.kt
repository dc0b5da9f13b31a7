package pixelcopy

import android.app.Activity
import android.graphics.Bitmap
import android.view.PixelCopy
import emitter.CaptureEmitter
import ignoredviews.IgnoredViewsMasker

/**
 * Ends a pixel-copy capture: the hidden private views get their visibility back (on the UI
 * thread), and the bitmap goes to the emitter, or an error naming the copy's result code.
 */
class CopyFinishedListener(
    private val activity: Activity,
    private val bitmap: Bitmap,
    private val emitter: CaptureEmitter,
    private val hiddenViews: Map<*, *>,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        activity.runOnUiThread { IgnoredViewsMasker.restore(hiddenViews) }
        if (copyResult == PixelCopy.SUCCESS) {
            emitter.onSuccess(bitmap)
        } else {
            bitmap.recycle()
            emitter.onError(Exception("Something went wrong while capturing screenshot using PixelCopy.request resultCode: $copyResult"))
        }
    }
}
