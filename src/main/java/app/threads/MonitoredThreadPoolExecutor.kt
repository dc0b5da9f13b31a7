/*
 * Runs tasks on a pool fixed at one core and one maximum thread, wrapping each submitted task
 * before queuing it. After each task it calls an optional listener with the pool's tag once the
 * pool looks idle. Any failure raised during this after-task step is reported instead of thrown.
 */
package app.threads

import app.eventlog.ErrorReporter
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class MonitoredThreadPoolExecutor(
    identifier: String,
    keepAliveTime: Long,
    unit: TimeUnit,
    workQueue: BlockingQueue<Runnable>,
    threadFactory: ThreadFactory
) : ThreadPoolExecutor(1, 1, keepAliveTime, unit, workQueue, threadFactory) {

    var tag: String? = null
    var idleCallback: StringListener? = null

    public override fun afterExecute(r: Runnable?, t: Throwable?) {
        try {
            super.afterExecute(r, t)
            // activeCount still includes the thread finishing this task, so a count of at most one
            // with an empty queue means no other work is running or waiting.
            if (activeCount <= 1 && queue.isEmpty()) {
                idleCallback?.onEvent(tag)
            }
        } catch (throwable: Throwable) {
            ErrorReporter.reportError(throwable)
            if (throwable is OutOfMemoryError) {
                ErrorReporter.reportOutOfMemory(throwable)
            }
        }

    }

    /**
     * Wraps each task before handing it to the pool.
     */
    override fun execute(r: Runnable) {
        super.execute(TaskWrapper(
            2,
            r))
    }
}
