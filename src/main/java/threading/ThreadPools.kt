package threading

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The SDK's named single-thread executors (one per name) and a way to the main thread. */
object ThreadPools {
    private val executors = ConcurrentHashMap<String, ExecutorService>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun executorFor(name: String): ExecutorService =
        executors.getOrPut(name) {
            Executors.newSingleThreadExecutor { r -> Thread(r, name).apply { isDaemon = true } }
        }

    /** Runs the task on the main thread: at once when already there, else posted. */
    @JvmStatic
    fun runOnMainThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }
}
