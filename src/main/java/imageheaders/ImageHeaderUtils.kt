/*
 * Narrows an untyped list to its ImageHeaderParser elements and hands it, with the stream and
 * array pool, to Glide's ImageHeaderParserUtils for the orientation or type.
 */
package imageheaders

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.InputStream

/**
 * Asks the header parsers in turn for an image's orientation or type.
 */
object ImageHeaderUtils {
    /**
     * Other elements are dropped, so a list holding none reaches Glide empty.
     */
    @JvmStatic
    fun getOrientation(parsers: List<*>, stream: InputStream?, pool: ArrayPool): Int =
        ImageHeaderParserUtils.getOrientation(parsers.filterIsInstance<ImageHeaderParser>(), stream, pool)

    @JvmStatic
    fun getType(parsers: List<*>, stream: InputStream?, pool: ArrayPool): ImageHeaderParser.ImageType =
        ImageHeaderParserUtils.getType(parsers.filterIsInstance<ImageHeaderParser>(), stream, pool)
}
