package app.concurrent

import java.util.concurrent.Executor

/** The message senders' form of the chat SDK's guarded executor hand-off: task first. */
object ExecutorHelper {

    /** False for a missing or shut-down executor. */
    @JvmStatic
    fun isActive(executor: Executor?): Boolean = app.executor.ExecutorHelper.isActive(executor)

    /** Runs the task on the executor; a missing, shut-down or refusing executor drops it. */
    @JvmStatic
    fun execute(task: Any, executor: Executor?) = app.executor.ExecutorHelper.execute(executor, task)
}
