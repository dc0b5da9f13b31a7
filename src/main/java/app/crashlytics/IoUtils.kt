package app.crashlytics

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

/**
 * Stream helpers of the crash part.
 */
object IoUtils {
    /**
     * The whole stream as UTF-8 text.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun streamToString(stream: InputStream): String = stream.bufferedReader(Charsets.UTF_8).readText()

    /**
     * Closes, logging a failure with the message instead of throwing.
     */
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
