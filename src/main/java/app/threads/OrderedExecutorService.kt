package app.threads

import app.tasks2.TaskRunnable
import java.util.LinkedList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * enqueues tasks and executes them by adhering to natural order
 */
class OrderedExecutorService(delegate: ThreadPoolExecutor) : ExecutorService {

    /**
     * Every ExecutorService method except the ordered ones passes straight to this delegate
     * without per-key ordering.
     */
    val delegate: ExecutorService = delegate

    /**
     * Volatile covers only the map reference; within this class the map is changed only inside the
     * lock in enqueueOrdered.
     */
    @Volatile
    var queues: LinkedHashMap<String, LinkedList<Runnable?>?> = LinkedHashMap()

    /**
     * blocks until all tasks complete or the timeout occurs.
     * @param timeout period of time to wait for tasks to complete
     * @param unit TimeUnit associated with timeout
     * @return true if this executor gracefully terminates.
     * @throws InterruptedException if {@link Thread#interrupt()} is called.
     */
    @Throws(InterruptedException::class)
    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
        // Returns false on timeout unless shutdown or shutdownNow was called first.
        return delegate.awaitTermination(timeout, unit)
    }

    /**
     * place onto a queue, guaranteeing execution in the order of submission onto the queue).
     * runnable is submitted on the queue only if there are no other blocks in the queue
     * or if the first block on the queue has been processed completely.
     * @param name naming of the queue
     * @param task the task to be queued
     */
    fun executeOrdered(name: String, task: Runnable) {
        // Same as enqueueOrdered.
        enqueueOrdered(name, task)
    }

    /**
     * Same as enqueueOrdered, under the names the controllers call (execute for their state
     * changes, post for their directory steps).
     */
    fun execute(key: String, task: Runnable) {
        enqueueOrdered(key, task)
    }

    fun post(key: String, task: Runnable) {
        enqueueOrdered(key, task)
    }

    fun enqueueOrdered(key: String, task: Runnable) {
        var isQueueNew = false
        var queue: LinkedList<Runnable?>?
        val taskRunnable: TaskRunnable
        // The string literal is interned, so every instance in the JVM shares this one lock.
        synchronized("OrderedExecutor") { // synchronized block to ensure that changes to queues are compelete and
            // non conflicting
            queue = queues[key]
            // The first task for a key creates its queue and is run directly instead of being
            // queued.
            if (queue == null) {
                queues.put(key, LinkedList())
                queue = queues[key]
                isQueueNew = true
            }

            // TaskRunnable receives this service, the key and the key's queue.
            taskRunnable = TaskRunnable(this, key, task, queue)
            // When the key already had a queue, the task is appended to that queue rather than
            // executed here.
            if (!isQueueNew && queue != null)
                if (queues[key] == null) {
                    queues[key] = queue
                    execute(taskRunnable)
                } else queue!!.offerLast(taskRunnable)
        }
        // The first task for a new key is handed to the delegate after the lock is released.
        if (isQueueNew) this.execute(taskRunnable)
    }

    @Throws(InterruptedException::class)
    override fun <T: Any?> invokeAll(tasks: Collection<Callable<T>>): List<Future<T>> {
        return this.delegate.invokeAll(tasks)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun <T: Any?> invokeAny(tasks: Collection<Callable<T>>): T {
        return this.delegate.invokeAny(tasks)
    }

    override fun isShutdown(): Boolean {
        return this.delegate.isShutdown
    }

    override fun isTerminated(): Boolean {
        return this.delegate.isTerminated
    }

    override fun shutdown() {
        this.delegate.shutdown()
    }

    override fun shutdownNow(): List<Runnable> {
        return this.delegate.shutdownNow()
    }

    override fun submit(task: Runnable): Future<*> {
        return this.delegate.submit(task)
    }

    override fun <T: Any?> submit(task: Runnable, result: T): Future<T> {
        return this.delegate.submit(task, result)
    }

    override fun <T: Any?> submit(task: Callable<T>): Future<T> {
        return this.delegate.submit(task)
    }

    override fun execute(task: Runnable) {
        this.delegate.execute(task)
    }

    /**
     * The returned FutureTask is the queued task itself, so its result is ready only after it runs
     * in its turn for the key.
     */
    fun <T> submitOrdered(key: String, callable: Callable<T>): FutureTask<T> {
        val futureTask: FutureTask<T> = FutureTask(callable)
        this.enqueueOrdered(key, futureTask)
        return futureTask
    }

    /** [submitOrdered] in the form the session-replay monitoring calls. */
    fun <T> submit(key: String, callable: Callable<T>): FutureTask<T> = submitOrdered(key, callable)

    @Throws(InterruptedException::class)
    override fun <T : Any?> invokeAll(tasks: Collection<Callable<T>>, timeout: Long, unit: TimeUnit): List<Future<T>> {
        return this.delegate.invokeAll(tasks, timeout, unit)
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun <T : Any?> invokeAny(tasks: Collection<Callable<T>>, timeout: Long, unit: TimeUnit): T {
        return this.delegate.invokeAny(tasks, timeout, unit)
    }
}
