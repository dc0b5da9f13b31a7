package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/** Turns the executors the components provide into coroutine dispatchers. */
object CoroutineLauncher {
    /** The dispatcher running on [executor] (an Executor). */
    @JvmStatic
    fun toDispatcher(executor: Any?): CoroutineDispatcher = (executor as Executor).asCoroutineDispatcher()
}
