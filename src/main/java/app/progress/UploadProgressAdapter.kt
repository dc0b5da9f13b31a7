package app.progress

import app.core.UploadProgressHandler
import app.core.UploadProgressListener
import network.progress.ProgressEvent

/**
 * Hands the progress of an upload to the send's handler; [kind] 1 is a file message's upload for
 * [owner] (the sender). A handler that hears per-file progress gets the request id with it.
 */
class UploadProgressAdapter(
    val kind: Int,
    val owner: Any?,
    val handler: Any?,
    val requestId: String? = null,
) : (ProgressEvent) -> Unit {
    override fun invoke(event: ProgressEvent) {
        when (handler) {
            is UploadProgressHandler -> handler.onProgress(event.bytesSent, event.totalBytesSent, event.totalBytesToSend)
            is UploadProgressListener ->
                handler.onFileUploadProgress(requestId, event.bytesSent, event.totalBytesSent, event.totalBytesToSend)
        }
    }
}
