package app.recording

import android.media.MediaFormat

/** Told what happens to a recording's encoder: a failure, or the output format it settled on. */
interface EncoderListener {
    fun onError(e: Exception)
    fun onOutputFormatChanged(format: MediaFormat)
}
