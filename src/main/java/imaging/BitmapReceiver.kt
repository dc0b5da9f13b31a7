package imaging

import android.graphics.Bitmap

/** Takes a loaded bitmap on the main thread (null when loading failed). */
interface BitmapReceiver {
    fun onBitmapReceived(bitmap: Bitmap?)
}
