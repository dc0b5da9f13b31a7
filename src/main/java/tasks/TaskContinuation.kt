package tasks

import com.google.android.gms.tasks.Task

/** Runs when a task completes and maps it (done, failed or cancelled) to the next result. */
interface TaskContinuation {
    fun then(task: Task<*>): Any?
}
