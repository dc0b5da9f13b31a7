package imagereading

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser

/**
 * Reads one image source: its orientation, type and the decoded bitmap.
 */
interface ImageReader {
    fun getImageSize(): Int

    fun getImageType(): ImageHeaderParser.ImageType

    fun getBitmap(options: BitmapFactory.Options): Bitmap?

    fun stopGrowingBuffers()
}
