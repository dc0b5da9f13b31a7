package app.image2

import android.app.ProgressDialog
import androidx.fragment.app.Fragment

/**
 * The image picker screen: a progress dialog while the gallery loads, then the images found,
 * in the order given.
 */
open class ImagePickerFragment : Fragment() {
    var progressDialog: ProgressDialog? = null
    val images: MutableList<Any?> = ArrayList()

    open fun showImages(list: List<*>) {
        images.clear()
        images.addAll(list)
    }
}
