package threading

import java.util.concurrent.Executors

/**
 * Runs tasks on a background thread.
 */
object TaskRunner {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun run(task: Runnable) {
        executor.execute(task)
    }
}
