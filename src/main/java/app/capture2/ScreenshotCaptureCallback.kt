package app.capture2

import android.net.Uri
import java.io.IOException

/** Told how an extra screenshot the user was asked to take went: started, taken, failed or cancelled. */
interface ScreenshotCaptureCallback {
    fun onCaptureStarted()

    fun onScreenshotCaptured(uri: Uri?)

    fun onCaptureFailed(error: IOException)

    fun onCaptureCancelled()
}
