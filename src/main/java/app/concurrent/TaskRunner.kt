package app.concurrent

import app.tasks6.BackgroundJob
import java.util.PriorityQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

/**
 * Runs scheduled tasks on the backend's thread pool when they fall due. Each scheduling starts a
 * worker (BackgroundJob kind 2) that takes due tasks one by one until none is left; a task that
 * answers a delay is queued again for then.
 */
class TaskRunner(@JvmField val backend: Backend) {
    class Backend(@JvmField val executor: ThreadPoolExecutor)

    private val pending = PriorityQueue<Task>(11, compareBy { it.nextExecuteNanoTime })

    fun newQueue(name: String): TaskQueue = TaskQueue(this, name)

    fun schedule(queue: TaskQueue, task: Task, delayNanos: Long) {
        synchronized(this) {
            task.queue = queue
            task.nextExecuteNanoTime = System.nanoTime() + delayNanos
            pending.add(task)
            (this as Object).notifyAll()
        }
        backend.executor.execute(BackgroundJob(this, 2))
    }

    /**
     * The next due task, waiting until the earliest one is due; null when nothing is queued.
     * Callers hold this runner's lock.
     */
    fun nextTask(): Task? {
        while (true) {
            val first = pending.peek() ?: return null
            val waitNanos = first.nextExecuteNanoTime - System.nanoTime()
            if (waitNanos <= 0L) {
                pending.poll()
                return first
            }
            (this as Object).wait(waitNanos / 1_000_000L, (waitNanos % 1_000_000L).toInt())
        }
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)

        /** Runs the task once and queues it again when it asks to run later. */
        @JvmStatic
        fun runTask(runner: TaskRunner, task: Task) {
            val delayNanos = task.runOnce()
            if (delayNanos != -1L) {
                synchronized(runner) {
                    task.nextExecuteNanoTime = System.nanoTime() + delayNanos
                    runner.pending.add(task)
                    (runner as Object).notifyAll()
                }
            }
        }
    }
}
