package corelog

import android.util.Log

/** The SDK core's log lines, under the tag given. */
object CoreLog {
    @JvmStatic
    fun debug(tag: String, message: String?) {
        Log.d(tag, message ?: "")
    }

    @JvmStatic
    fun verbose(tag: String, message: String?) {
        Log.v(tag, message ?: "")
    }

    @JvmStatic
    fun error(tag: String, message: String?, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
