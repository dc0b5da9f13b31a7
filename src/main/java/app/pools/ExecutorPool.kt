package app.pools

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread, in order. */
class ExecutorPool private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    companion object {
        @JvmStatic
        val instance: ExecutorPool by lazy { ExecutorPool() }
    }
}
