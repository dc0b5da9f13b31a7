package app.imagecrop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.telvavia.phone.advice.imageCrop.CropUtils

/**
 * Loads a picked or cropped image for a list row: decoded from its content uri, scaled down as
 * the crop screen does. An image that can't be read gives null, so the row shows no picture.
 */
object BitmapLoader {

    @JvmStatic
    fun load(context: Context, uri: Uri): Bitmap? =
        try {
            CropUtils.decodeSampledBitmap(context, uri).first
        } catch (e: Exception) {
            null
        }

    /** The same, under the name the feedback screen's image list uses. */
    @JvmStatic
    fun loadBitmap(context: Context, uri: Uri): Bitmap? = load(context, uri)
}
