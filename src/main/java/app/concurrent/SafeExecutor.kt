/*
 * Wraps an executor service so that a refused task makes execute answer false and submit answer
 * null, while shutdown and shutdownNow pass straight through.
 */
package app.concurrent

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException

/** An executor that drops work instead of throwing once it has been shut down. */
class SafeExecutor(private val executor: ExecutorService) {
    fun execute(task: Runnable): Boolean = try {
        executor.execute(task)
        true
    } catch (e: RejectedExecutionException) {
        false
    }

    fun <T> submit(task: Callable<T>): Future<T>? = try {
        executor.submit(task)
    } catch (e: RejectedExecutionException) {
        null
    }

    val isShutdown: Boolean get() = executor.isShutdown

    fun shutdown() = executor.shutdown()

    fun shutdownNow(): List<Runnable> = executor.shutdownNow()
}
