package screenshotstorage

import android.net.Uri

/**
 * Told where the first screenshot of a report was saved, or why it could not be.
 */
interface InitialScreenshotCallback {
    fun onScreenshotSaved(uri: Uri?)

    fun onScreenshotFailed(throwable: Throwable)
}
