package app.cache

import app.io.DataSink
import java.io.IOException

/**
 * Writes through to a sink; after the first I/O error it drops writes and tells the error handler
 * once instead of throwing.
 */
class GuardedSink(private val delegate: Any, private val onError: Any?) : DataSink {
    private var failed = false

    override fun write(bytes: ByteArray, offset: Int, count: Int) {
        if (failed) return
        try {
            (delegate as java.io.OutputStream).write(bytes, offset, count)
        } catch (e: IOException) {
            fail(e)
        }
    }

    override fun close() {
        try {
            (delegate as java.io.Closeable).close()
        } catch (e: IOException) {
            if (!failed) fail(e)
        }
    }

    private fun fail(e: IOException) {
        failed = true
        @Suppress("UNCHECKED_CAST")
        (onError as? (IOException) -> Unit)?.invoke(e)
    }
}
