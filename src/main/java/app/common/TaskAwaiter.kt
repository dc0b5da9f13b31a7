package app.common

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Waits for crash handling to finish, at most four seconds.
 */
object TaskAwaiter {
    @JvmStatic
    @Throws(TimeoutException::class)
    fun await(task: Future<*>): Any? = task.get(4L, TimeUnit.SECONDS)
}
