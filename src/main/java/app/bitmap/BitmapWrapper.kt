package app.bitmap

import android.graphics.Bitmap
import app.resource.DrawableResource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/**
 * A bitmap as a resource; recycling gives it back to the pool (or recycles it without one).
 */
class BitmapWrapper(private val pool: BitmapPool?, private val bitmap: Bitmap) : DrawableResource {
    override fun get(): Any = bitmap

    override fun getSize(): Int = bitmap.allocationByteCount

    override fun recycle() {
        if (pool != null) pool.put(bitmap) else bitmap.recycle()
    }
}
