/*
 * Counts the bytes written through a sink and reports each write to a progress handler held on a
 * shared config object. The running total is kept on config.bytesWritten, so it accumulates across
 * every write to this sink.
 */
package network.http

import okio.Buffer as k
import okio.Sink as l_2
import okio.ForwardingSink as p_2
import network.progress.CallbackDispatcher
import network.progress.MultiProgressEvent
import network.progress.MultiProgressHandler
import network.progress.ProgressEvent
import network.progress.SingleProgressHandler

// Forwards writes to the delegate sink and reports the written byte counts as progress.
class ProgressSink(
    delegate: l_2,
    @JvmField val config: ActivityTabListener
) : p_2(delegate) {
    override fun write(source: k, byteCount: Long) {
        // The write is delegated first, so a failing write throws before any bytes are counted or
        // reported.
        super.write(source, byteCount)
        val config = this.config
        config.bytesWritten += byteCount
        // Totals keep growing even when no listener is set, so a listener attached later sees the
        // full count.
        val totalWritten = config.bytesWritten

        val progressListener = config.progressListener
        if (progressListener != null) {
            val contentLength = config.contentLength
            // Counts are narrowed with toInt(), which wraps for values above Int.MAX_VALUE, about
            // 2 GB.
            val bytesReadChunk = byteCount.toInt()
            val totalBytesRead = totalWritten.toInt()
            val totalBytes = contentLength.toInt()
            val handler = progressListener.handler
            // Only single and multi handlers receive events. A handler of any other type gets
            // nothing.
            if (handler is SingleProgressHandler) {
                CallbackDispatcher.dispatch(
                    handler.callback,
                    ProgressEvent(
                        bytesReadChunk,
                        totalBytesRead,
                        totalBytes
                    )
                )
            } else if (handler is MultiProgressHandler) {
                // Multi-progress events also carry the config's requestId, so one callback can
                // tell concurrent transfers apart.
                CallbackDispatcher.dispatch(
                    handler.callback,
                    MultiProgressEvent(
                        config.requestId,
                        bytesReadChunk,
                        totalBytesRead,
                        totalBytes
                    )
                )
            }
        }
    }
}
