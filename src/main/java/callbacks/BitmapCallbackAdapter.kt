package callbacks

import android.graphics.Bitmap
import com.instabug.library.util.BitmapUtils

/**
 * Passes a fetched bitmap to a bitmap-ready listener (a null bitmap or a failure as failed to load).
 */
class BitmapCallbackAdapter(private val listener: BitmapUtils.OnBitmapReady?, private val kind: Int) {
    fun onBitmap(bitmap: Bitmap?) {
        if (bitmap == null) listener?.onBitmapFailedToLoad() else listener?.onBitmapReady(bitmap)
    }

    fun onFailed(error: Throwable?) {
        listener?.onBitmapFailedToLoad()
    }
}
