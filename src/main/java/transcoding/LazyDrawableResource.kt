package transcoding

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import imageresources.ImageResource

/**
 * A bitmap resource seen as a BitmapDrawable, made on each get; recycling releases the bitmap resource.
 */
class LazyDrawableResource(private val resources: Resources, private val bitmapResource: ImageResource) : ImageResource {
    override fun get(): Any = BitmapDrawable(resources, bitmapResource.get() as Bitmap)

    override fun getSize(): Int = bitmapResource.getSize()

    override fun recycle() = bitmapResource.recycle()
}
