package tracing

import java.util.concurrent.Executor

/**
 * Runs a holder's trace work on its executor.
 */
class ExecutorBinder(@JvmField val holder: Any?, @JvmField val executor: Executor) {
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
