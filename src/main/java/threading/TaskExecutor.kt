package threading

import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Runs drawing and bitmap work on a background thread.
 */
object TaskExecutor {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }

    @JvmStatic
    fun <T> submit(task: Callable<T>): Future<T> = executor.submit(task)
}
