package app.tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Completes a task from outside: with a result or an error.
 */
class CompletionSource {
    private val source = TaskCompletionSource<Any?>()

    val task: Task<Any?>
        get() = source.task

    fun setResult(result: Any?) = source.setResult(result)

    fun setException(e: Exception) = source.setException(e)

    // Completing when the task may already be complete
    fun trySetResult(result: Any?): Boolean = source.trySetResult(result)
}
