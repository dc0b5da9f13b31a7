package imaging

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource as GlideBitmapResource

/**
 * Wraps a bitmap as a resource that returns it to the pool when recycled.
 */
object BitmapResource {
    @JvmStatic
    fun obtain(pool: BitmapPool, bitmap: Bitmap): GlideBitmapResource = GlideBitmapResource(bitmap, pool)
}
