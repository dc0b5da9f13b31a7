package app.imagecrop

import android.view.View
import com.telvavia.phone.advice.imageCrop.CropImageView
import com.telvavia.phone.advice.imageCrop.CropImgActivity

/**
 * The crop screen's buttons: kind 0 turns the image left, 1 crops it, 2 closes the screen.
 */
class CropButtonClickListener(private val activity: CropImgActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (activity.binding.imgCrop as CropImageView).rotateImage(-90)
            1 -> (activity.binding.imgCrop as CropImageView).croppedImageAsync()
            else -> activity.finish()
        }
    }
}
