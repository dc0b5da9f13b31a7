package tasks

import android.app.Activity
import android.graphics.Bitmap

/**
 * Processes a captured bitmap of an activity and hands it to the callback (a (Bitmap?) -> Unit
 * function); kind names the processing.
 */
class BitmapTask(private val activity: Activity?, private val bitmap: Bitmap?, private val callback: Any?, private val kind: Int) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (callback as? (Bitmap?) -> Unit)?.invoke(bitmap)
    }
}
