package app.recording

import android.net.Uri

/** Told how a screen recording ended: its file, or the error that stopped it. */
interface RecordingListener {
    fun onRecordingFinished(file: Uri?)
    fun onRecordingError(error: Throwable)
}
