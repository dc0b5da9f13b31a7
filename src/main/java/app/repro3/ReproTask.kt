/*
 * Base for repro features whose config is applied and queried through an ordered executor under
 * one order key, so each task's jobs share that key. reproSteps holds the enabled report types;
 * subclasses supply a config selector and clearOutput.
 */
package app.repro3

import app.lambdas.BoundLambda
import anr.TaskRunnable
import app.tasks.IndexedTask
import app.threads.OrderedExecutorService
import java.util.LinkedHashSet
import java.util.concurrent.ExecutionException

abstract class ReproTask(val taskExecutor: OrderedExecutorService, val taskOrderId: String) : ConfigProxy {
    val reproSteps = LinkedHashSet<Any?>()
    override fun applyConfig(configProvider: ConfigProvider) {
        // applyConfig returns at once; the config is applied later, when the executor runs the
        // queued task.
        val task = IndexedTask(7, configProvider, this)
        val runnable = TaskRunnable(task, 4)
        taskExecutor.enqueueOrdered(taskOrderId,runnable)
    }
    fun hasActiveSteps() = reproSteps.isNotEmpty()
    /** The report types whose repro steps are on (the same set as reproSteps). */
    val enabledTasks: MutableSet<Any?>
        get() = reproSteps
    @Throws(InterruptedException::class,ExecutionException::class)
    fun awaitEnabled():Boolean {
        // get blocks the calling thread until the submitted job finishes, and the result is cast
        // to Boolean, so a non-Boolean result throws.
        val isReproStepsEnabledTask = taskExecutor.submitOrdered(taskOrderId, Function0Callable(BoundLambda(this, 28), 0))
        return isReproStepsEnabledTask.get() as Boolean
    }
    abstract fun getSelector():(ConfigProvider) -> Any?
    abstract fun clearOutput()
}
