package http

import java.io.Closeable
import java.io.IOException

object HttpTimeouts {
    /** Closes the stream, if any, ignoring an error while closing. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }
}
