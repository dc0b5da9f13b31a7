package app.common

import android.os.Handler
import android.os.Looper

/**
 * Hands a result to a caller's callback on the main thread (at once when already there); a
 * missing callback gets nothing.
 */
object CallbackDispatcher {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun <T> dispatch(callback: T?, action: (T) -> Unit) {
        if (callback == null) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action(callback)
        } else {
            mainHandler.post { action(callback) }
        }
    }
}
