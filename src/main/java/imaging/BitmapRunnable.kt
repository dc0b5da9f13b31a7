package imaging

import android.graphics.Bitmap

/** Hands a bitmap to its receiver when run (kind is the caller's tag). */
class BitmapRunnable(
    private val kind: Int,
    private val receiver: BitmapReceiver,
    private val bitmap: Bitmap?,
) : Runnable {
    override fun run() {
        receiver.onBitmapReceived(bitmap)
    }
}
