package threading

import android.os.Handler
import android.os.Looper

/** Posts work to the main (UI) thread. */
object UiThread {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }
}
