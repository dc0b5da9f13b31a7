package screenshotstorage

import android.graphics.Bitmap
import android.net.Uri
import java.io.IOException

/**
 * Steps of capturing a screenshot and saving it to a file.
 */
interface BitmapSaveCallback {
    fun onBitmapCaptured(bitmapp: Bitmap?)

    fun onCaptureFailed(throwable: Throwable)

    fun onBitmapSaved(currentImageUri: Uri?)

    fun onIoException(ioException: IOException?)
}
