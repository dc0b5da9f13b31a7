/*
 * Gives a crop result to the weakly held view when the coroutine is active and the view still
 * exists. Otherwise it recycles the result's bitmap.
 */
package app.imagecrop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.deliverCropResult(owner: CropRequest, result: CropResult) {
    var isDelivered = false
    if (isActive) {
        val cropImageView = owner.cropViewRef.get()
        if (cropImageView != null) {
            isDelivered = true
            cropImageView.onSetImageUriComplete(result = result)
        }
    }

    if (!isDelivered) {
        // fast release of unused bitmap object:
        result.bitmap?.recycle()
    }
}
