package app.common

import app.request.CallableTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref

/**
 * Runs tasks on [executor] and keeps the futures of those not finished yet in [futures]; each task
 * removes its own future when it has run (CallableTask type 3).
 */
class TrackedExecutor(private val executor: ExecutorService) {
    @JvmField
    val futures: MutableList<Future<*>> = ArrayList()

    fun submit(task: Runnable, result: Any?): Future<*> {
        val ref = Ref.ObjectRef<Future<*>>()
        // The lock is held until the future is listed, so the task's removal waits for it.
        synchronized(futures) {
            val future = executor.submit(CallableTask(task, this, result, ref, 3))
            ref.element = future
            futures.add(future)
            return future
        }
    }

    /** Cancels every task not run yet. */
    fun cancelAll() {
        synchronized(futures) {
            futures.forEach { it.cancel(false) }
            futures.clear()
        }
    }
}
