package app.locale

import android.os.Handler
import android.os.Looper

/**
 * Posts work to the main thread's looper.
 */
object LocaleUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }
}
