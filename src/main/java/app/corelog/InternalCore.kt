package app.corelog

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * The SDK core's own log: verbose lines, and notices meant for the app developer, written from
 * the main thread.
 */
object InternalCore {

    @JvmStatic
    fun LOGV(tag: String, message: String) {
        Log.v(tag, message)
    }

    @JvmStatic
    fun postToMainThread(tag: String, message: String) {
        Handler(Looper.getMainLooper()).post { Log.w(tag, message) }
    }
}
