package app.image

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import java.io.File

/**
 * Writes a decoded resource to a cache file, and says how it is cached.
 */
interface ActivityTaskRunnable {
    fun load(options: Options): EncodeStrategy

    fun encode(data: Any, file: File, options: Options): Boolean
}
