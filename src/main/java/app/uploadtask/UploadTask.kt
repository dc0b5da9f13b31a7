package app.uploadtask

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * An upload in progress; completes once with its result or error.
 */
class UploadTask {
    private val source = TaskCompletionSource<Any?>()

    val task: Task<Any?>
        get() = source.task

    fun complete(result: Any?) {
        source.trySetResult(result)
    }

    fun fail(error: Exception) {
        source.trySetException(error)
    }
}
