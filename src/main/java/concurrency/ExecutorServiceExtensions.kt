package concurrency

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * True while the executor still takes tasks (neither shut down nor terminated).
 */
val ExecutorService.isAlive: Boolean
    get() = !isShutdown && !isTerminated

/**
 * Submits the task when the executor is alive; null when it is shut down or rejects the task.
 */
fun <T> ExecutorService.submitIfAlive(task: Callable<T>): Future<T>? {
    if (!isAlive) return null
    return try {
        submit(task)
    } catch (e: RejectedExecutionException) {
        null
    }
}

/**
 * Schedules the task after the delay when the executor is alive; null when it is shut down or rejects it.
 */
fun ScheduledExecutorService.tryToSchedule(task: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*>? {
    if (!isAlive) return null
    return try {
        schedule(task, delay, unit)
    } catch (e: RejectedExecutionException) {
        null
    }
}
