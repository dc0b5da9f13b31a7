package media

import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Log
import codec.CodecHandle
import monitoring.DispatchTask

/**
 * An encoder of the screen recording on a MediaCodec: each output buffer the codec makes is handed
 * to [callback] (none set: the buffer is released unread), through a DispatchTask of kind 1.
 */
class MediaEncoder(@JvmField val codec: MediaCodec) {
    @JvmField
    var callback: EncoderCallback? = null

    /** Routes the codec's output to the callback; set before the codec is configured. */
    fun attach() {
        codec.setCallback(object : MediaCodec.Callback() {
            override fun onInputBufferAvailable(mc: MediaCodec, index: Int) {}

            override fun onOutputBufferAvailable(mc: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {
                if (callback == null) {
                    mc.releaseOutputBuffer(index, false)
                    return
                }
                DispatchTask(this@MediaEncoder, CodecHandle(mc), index, info).run()
            }

            override fun onError(mc: MediaCodec, e: MediaCodec.CodecException) {
                Log.w("MediaEncoder", "Encoder failed", e)
            }

            override fun onOutputFormatChanged(mc: MediaCodec, format: MediaFormat) {}
        })
    }
}
