package runner

import android.util.Log
import java.util.concurrent.Callable

/**
 * Runs [callable] for [task] on the task's executor, logging its start and end under [logTag]
 * ([kind] names the task's executor role). A failure is logged and, with [rethrow], thrown on.
 */
class TaskRunnable(
    private val kind: Int,
    private val task: Any?,
    private val logTag: String,
    private val callable: Callable<*>,
    private val rethrow: Boolean
) : Runnable {
    override fun run() {
        Log.v(TAG, "Executor service: Starting task - $logTag")
        try {
            callable.call()
            Log.v(TAG, "Executor service: Task - $logTag finished")
        } catch (e: Exception) {
            Log.w(TAG, "Executor service: Failed to complete the scheduled task - $logTag", e)
            if (rethrow) throw RuntimeException(e)
        }
    }

    companion object {
        private const val TAG = "CleverTap"
    }
}
