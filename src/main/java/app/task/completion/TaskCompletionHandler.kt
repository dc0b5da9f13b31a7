package app.task.completion

import com.google.android.gms.tasks.Task

/** Handles a finished task, with the number and parameters the continuation carried; its result goes on. */
interface TaskCompletionHandler {
    fun handle(task: Task<*>, value: Long, params: HashMap<*, *>): Any?
}
