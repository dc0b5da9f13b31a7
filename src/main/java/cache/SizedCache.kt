package cache

import android.graphics.Bitmap
import android.util.LruCache

/**
 * A least-recently-used cache bounded by maxSize units: with kind 1 a bitmap counts its bytes
 * (any other value counts 1), with any other kind every entry counts 1.
 */
class SizedCache(maxSize: Int, private val kind: Int) : LruCache<String, Any>(maxSize) {
    override fun sizeOf(key: String, value: Any): Int =
        if (kind == 1 && value is Bitmap) value.allocationByteCount else 1
}
