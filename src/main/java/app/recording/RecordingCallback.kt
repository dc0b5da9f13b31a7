package app.recording

import android.app.Service
import android.net.Uri
import java.io.File

/**
 * Told when a recording stopped: the listener gets its file (a missing file is null) and the
 * recording service stops. kind names the caller.
 */
class RecordingCallback(private val service: Service, private val listener: RecordingListener, private val kind: Int) {
    fun onStopped(file: File?) {
        listener.onRecordingFinished(if (file != null && file.exists()) Uri.fromFile(file) else null)
        service.stopForeground(true)
        service.stopSelf()
    }
}
