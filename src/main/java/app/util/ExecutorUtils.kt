package app.util

import java.util.concurrent.Executor

/** Runs tasks on an executor that may not be there yet. */
object ExecutorUtils {
    /** Hands [task] to [executor]; without one, the task does not run. */
    @JvmStatic
    fun execute(executor: Executor?, task: Runnable) {
        executor?.execute(task)
    }
}
