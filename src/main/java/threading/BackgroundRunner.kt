package threading

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs the SDK's small background jobs one after another on its own thread. */
object BackgroundRunner {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "IBG-background").apply { isDaemon = true }
    }

    @JvmStatic
    fun runInBackground(task: Runnable) {
        executor.execute(task)
    }
}
