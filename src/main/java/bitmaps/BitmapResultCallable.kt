package bitmaps

import android.graphics.Bitmap
import java.util.concurrent.Callable

/**
 * Gives the drawn bitmap, scaled to the given size when it differs.
 */
class BitmapResultCallable(private val bitmap: Bitmap, private val width: Int, private val height: Int) : Callable<Bitmap> {
    override fun call(): Bitmap =
        if (bitmap.width == width && bitmap.height == height) bitmap else Bitmap.createScaledBitmap(bitmap, width, height, true)
}
