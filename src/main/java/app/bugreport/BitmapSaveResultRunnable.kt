package app.bugreport

import android.net.Uri

/** Hands a bitmap save's result to its callback when run (posted to the main thread). */
class BitmapSaveResultRunnable(
    private val success: Boolean,
    private val uri: Uri,
    private val callback: BitmapSaveCallback,
) : Runnable {
    override fun run() {
        callback.onSaved(success, uri)
    }
}
