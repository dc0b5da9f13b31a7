package transcoding

import imageoptions.DecodeOptions
import imageresources.ImageResource

/**
 * Turns a decoded image resource into another (e.g. a bitmap into a drawable); null when given none.
 */
interface ResourceTranscoder {
    fun transcode(resource: ImageResource?, options: DecodeOptions?): ImageResource?
}
