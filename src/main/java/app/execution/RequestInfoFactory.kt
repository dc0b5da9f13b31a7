package app.execution

import app.threads.ExecutorHandle
import java.util.concurrent.Executor

/**
 * The executor the early-capture feature runs its cache operations on: one serial queue, so the
 * operations run in the order they were asked for.
 */
object RequestInfoFactory {
    @JvmStatic
    fun create(): Executor = ExecutorHandle.getSingleThreadExecutor("rallator-cache")
}
