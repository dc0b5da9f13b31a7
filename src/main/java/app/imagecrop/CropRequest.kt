package app.imagecrop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.telvavia.phone.advice.imageCrop.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * One crop of a [CropImageView]: how its bitmap is saved ([format], [quality], to [outputUri] or a
 * new cache file when null) and the view its result goes back to, held weakly so a closed screen
 * is not kept alive by the work.
 */
internal class CropRequest(
    val appContext: Context,
    val cropViewRef: WeakReference<CropImageView>,
    val format: Bitmap.CompressFormat,
    val quality: Int,
    val outputUri: Uri?,
) {
    /** Hands the result to the view on the main thread (at once when already there). */
    suspend fun deliverResult(result: CropResult) {
        withContext(Dispatchers.Main.immediate) {
            deliverCropResult(this@CropRequest, result)
        }
    }
}
