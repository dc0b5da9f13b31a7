package sdkcore

import com.telvavia.phone.advice.panchang.fragments.SwitchTaskRunnable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref

/**
 * An executor that keeps the futures of the tasks it runs until each task ends, so pending work
 * can be counted or cancelled together.
 */
class TaskHolder(private val executor: ExecutorService) {
    val futures: MutableList<Future<*>> = ArrayList()

    /** Runs [task]; its future is listed here until the task returns. */
    fun submit(task: Runnable): Future<*> {
        val ref = Ref.ObjectRef<Future<*>>()
        synchronized(futures) {
            val future = executor.submit(SwitchTaskRunnable(task, this, ref, 9))
            ref.element = future
            futures.add(future)
            return future
        }
    }

    /** Cancels every task still listed. */
    fun cancelAll(mayInterrupt: Boolean) {
        synchronized(futures) {
            futures.forEach { it.cancel(mayInterrupt) }
            futures.clear()
        }
    }
}
