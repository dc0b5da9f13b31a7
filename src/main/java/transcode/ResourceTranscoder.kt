package transcode

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource

/**
 * Turns a decoded resource into another resource type; null when it can't.
 */
interface ResourceTranscoder {
    fun transformDrawable(resource: Resource<*>, options: Options): Resource<*>?
}
