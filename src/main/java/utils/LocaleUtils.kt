package utils

import java.io.Closeable
import java.io.IOException

/** Closes a stream and ignores a failure to close it (a missing stream is skipped). */
object LocaleUtils {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // nothing more to do with it
        }
    }
}
