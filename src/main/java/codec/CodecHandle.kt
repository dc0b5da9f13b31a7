package codec

import android.media.MediaCodec

/**
 * The codec an encoder's buffer came from.
 */
class CodecHandle(@JvmField val codec: MediaCodec)
