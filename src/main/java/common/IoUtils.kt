package common

import android.util.Log
import java.io.Closeable
import java.io.IOException

/**
 * Closes quietly, logging a failure with the message.
 */
object IoUtils {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?, message: String) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
