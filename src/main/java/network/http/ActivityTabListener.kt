package network.http

import network.progress.ProgressListener

/**
 * The progress state of one upload request body: its request id, its length, who is told its
 * progress, and the bytes written so far.
 */
class ActivityTabListener(
    @JvmField val requestId: String?,
    @JvmField val contentLength: Long,
    @JvmField val progressListener: ProgressListener?
) {
    @JvmField
    var bytesWritten: Long = 0L
}
