package tasks

import com.google.android.gms.tasks.Task

/**
 * Runs once a task has succeeded, given its result; the task it returns completes the chain.
 */
interface SuccessTaskContinuation {
    fun then(o: Any?): Task<*>
}
