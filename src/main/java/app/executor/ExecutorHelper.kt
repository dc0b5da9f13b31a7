package app.executor

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException

/**
 * The chat SDK's guarded hand-off of work to its executors. A task is a Callable, a Runnable or a
 * Kotlin function; a missing or shut-down executor, or one that refuses the task, gives null
 * instead of throwing.
 */
object ExecutorHelper {

    private fun asCallable(task: Any): Callable<Any?> = when (task) {
        is Callable<*> -> Callable { task.call() }
        is Runnable -> Callable { task.run(); null }
        is Function0<*> -> Callable { task.invoke() }
        else -> throw IllegalArgumentException("not a task: " + task.javaClass.name)
    }

    /** False for a missing or shut-down executor. */
    @JvmStatic
    fun isActive(executor: Executor?): Boolean =
        executor != null && !(executor is ExecutorService && executor.isShutdown)

    /** The task's future, or null where the executor is missing, shut down or refuses it. */
    @JvmStatic
    fun submit(executor: ExecutorService?, task: Any): Future<Any?>? {
        if (executor == null || !isActive(executor)) return null
        return try {
            executor.submit(asCallable(task))
        } catch (e: RejectedExecutionException) {
            null
        }
    }

    /** As submit, for work given as a Kotlin block. */
    @JvmStatic
    fun <T> submit(executor: ExecutorService?, task: () -> T): Future<Any?>? = submit(executor, task as Any)

    /** As submit; callers test the null to fall back to running the work themselves. */
    @JvmStatic
    fun submitOrNull(executor: ExecutorService?, task: Any): Future<Any?>? = submit(executor, task)

    /** Runs the task on the executor without a future; a missing or refusing executor drops it. */
    @JvmStatic
    fun execute(executor: Executor?, task: Any) {
        if (executor == null || !isActive(executor)) return
        val callable = asCallable(task)
        try {
            executor.execute { callable.call() }
        } catch (e: RejectedExecutionException) {
            // dropped, as on a shut-down executor
        }
    }

    /** Runs the task once on a new thread of that name; the future gives its result. */
    @JvmStatic
    fun runOnThread(name: String, task: Any): Future<Any?> {
        val future = java.util.concurrent.FutureTask(asCallable(task))
        Thread(future, name).start()
        return future
    }

    /** As runOnThread: one-off work on its own named thread. */
    @JvmStatic
    fun submitNamed(name: String, task: Any): Future<Any?> = runOnThread(name, task)

    /** Stops the executor taking work; what is queued still runs. */
    @JvmStatic
    fun shutdown(executor: ExecutorService?) {
        executor?.shutdown()
    }
}
