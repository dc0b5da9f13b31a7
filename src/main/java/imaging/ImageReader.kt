package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser
import java.io.IOException

/**
 * Reads one image source: its header (type, EXIF orientation) and the decoded bitmap.
 */
interface ImageReader {
    @Throws(IOException::class)
    fun getOrientation(): Int

    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType

    @Throws(IOException::class)
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap?

    fun stopGrowingBuffers()
}
