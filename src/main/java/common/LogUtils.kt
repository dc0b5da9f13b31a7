package common

import android.util.Log

/**
 * Logs an exception with a message built on the given text.
 */
object LogUtils {
    @JvmStatic
    fun logException(e: Throwable, message: StringBuilder, tag: String) {
        Log.e(tag, message.append(e.message).toString(), e)
    }
}
