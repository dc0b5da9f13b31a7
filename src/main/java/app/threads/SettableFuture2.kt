/*
 * A future that is settled once, by complete or cancel, through a single-slot queue: whichever
 * offer wins the slot decides the outcome. Completing runs an inner FutureTask, which lets the get
 * methods, which wait on that task, return. Cancelling cancels that task instead.
 */
package app.threads

import app.callbacks.TaskRunner
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class SettableFuture2 : Future<Any?> {
    /**
     * With a capacity of 1, the first offer succeeds and every later offer returns false, so only
     * one complete or cancel takes effect.
     */
    val outcomeQueue: LinkedBlockingQueue<Result2> = LinkedBlockingQueue(1)
    val task: FutureTask<Any?> = FutureTask(TaskRunner(this, 6))

    @kotlin.Throws(InterruptedException::class, ExecutionException::class)
    override fun get(): Any? {
        return task.get()
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        val cancelled = outcomeQueue.offer(CancelledResult.INSTANCE)
        if (cancelled) {
            task.cancel(mayInterruptIfRunning)
        }
        return cancelled
    }

    override fun isDone(): Boolean {
        return !outcomeQueue.isEmpty()
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): Any? {
        return task.get(timeout, unit)
    }

    fun complete(value: Any?): Boolean {
        val completed = outcomeQueue.offer(
            Outcome(value)
        )
        if (completed) {
            task.run()
        }
        return completed
    }

    override fun isCancelled(): Boolean {
        // Reports true only when the slot holds CancelledResult.INSTANCE rather than an Outcome.
        return outcomeQueue.peek() == CancelledResult.INSTANCE
    }

}
