package app.bugreport

import android.net.Uri

/** Told where a saved bitmap went (and whether it was written), or why saving failed. */
interface BitmapSaveCallback {
    fun onSaved(success: Boolean, uri: Uri)
    fun onError(error: Throwable)
}
