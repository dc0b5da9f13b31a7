package continuations

import com.google.android.gms.tasks.Task

/** The step after a task that succeeded: given its result, returns the next task. */
fun interface SuccessTaskContinuation {
    fun then(result: Any?): Task<*>
}
