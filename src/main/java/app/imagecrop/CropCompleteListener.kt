package app.imagecrop

import com.telvavia.phone.advice.imageCrop.CropImageView

/**
 * Hears the end of CropImageView.croppedImageAsync: the saved image's bitmap and uri, or the error.
 */
interface CropCompleteListener {
    fun onCropImageComplete(view: CropImageView, result: CropResult)
}
