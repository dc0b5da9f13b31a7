/*
 * Builds pool threads by wrapping each runnable in a TaskRunnable that also holds this factory,
 * then making a NamedThread from it. Any failure while building yields null instead of an
 * exception.
 */
package app.threads

import app.dispatch3.TaskRunnable
import java.util.concurrent.ThreadFactory

class NamedThreadFactory
/**
 * Construct a thread factory with the supplied name prefix for its threads
 */
(
    @JvmField val prefix: String
) : ThreadFactory {
    @JvmField var counter = 0

    fun createThread(r: Runnable): Thread {
        return NamedThread(r, this)
    }

    override fun newThread(r: Runnable): Thread? {
        return try {
            val taskRunnable =
                TaskRunnable(
                    18,
                    this,
                    r
                )
            createThread(taskRunnable)
        } catch (t: Throwable) {
            null
        }
    }
}
