package app.threads

import app.callbacks.TaskRunner
import app.eventlog.ErrorReporter
import app.logging.SdkLog
import app.tasks.ReturnableTask
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

/**
 * A single-thread [MonitoredThreadPoolExecutor] identified by [poolName].
 */
open class NamedThreadPoolExecutor(
    val poolName: String,
    keepAliveTime: Long,
    unit: TimeUnit,
    workQueue: BlockingQueue<Runnable>,
    threadFactory: ThreadFactory
) : MonitoredThreadPoolExecutor(poolName, keepAliveTime, unit, workQueue, threadFactory) {

    /**
     * Submits the task and blocks until its result is available.
     * Returns null if the task fails or the wait is interrupted.
     *
     * @param task the task to execute
     */
    open fun runAndGet(task: ReturnableTask<*>): Any? {
        // Stays null whenever a failure is caught, so a null result cannot tell a failed task from
        // one that returned null.
        var futureResult: Any? = null
        try {
            // Blocks the calling thread until the task finishes; an exception thrown inside the
            // task arrives here wrapped in ExecutionException.
            futureResult = submit(TaskRunner(task, 5)).get()
        } catch (err: ExecutionException) {
            ErrorReporter.reportError(err)
        } catch (err: InterruptedException) {
            // An interrupted wait is logged and the interrupt status restored; the method still returns null.
            Thread.currentThread().interrupt()
            SdkLog.log(
                3,
                "Future task submitted to Exec#$poolName has bee interrupted",
                null
            )
        } catch (err: OutOfMemoryError) {
            ErrorReporter.reportOutOfMemory(err)
        }

        return futureResult
    }
}
