package app.threading

import android.os.Handler
import android.os.Looper

/**
 * Runs tasks on the main thread, in the order they are posted.
 */
class MainDispatcher private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post(task)
    }

    companion object {
        private val shared by lazy { MainDispatcher() }

        @JvmStatic
        fun getInstance(): MainDispatcher = shared
    }
}
