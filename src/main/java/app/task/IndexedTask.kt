package app.task

import app.task.callback.TaskCallback
import java.util.concurrent.Callable

/**
 * Runs [task] and tells [callback] how it ended; [kind] names the caller's use (4: a task handed
 * to an executor holder). A missing task ends with a null result.
 */
class IndexedTask(
    val kind: Int,
    private val task: Callable<Any?>?,
    private val callback: TaskCallback?,
) : Callable<Any?> {
    override fun call(): Any? = try {
        task?.call().also { callback?.onSuccess(it) }
    } catch (e: Exception) {
        callback?.onFailure(e)
        null
    }
}
