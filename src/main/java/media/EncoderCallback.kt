package media

import android.media.MediaCodec

/**
 * Told of each encoded output buffer of a screen recording: its index in the codec and its info
 * (offset, size, presentation time, flags).
 */
interface EncoderCallback {
    fun onOutputBuffer(index: Int, info: MediaCodec.BufferInfo)
}
