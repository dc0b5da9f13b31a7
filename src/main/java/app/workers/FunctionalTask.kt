package app.workers

import com.google.android.gms.tasks.Task

/**
 * The function steps of a task: a remote call with its client and completion source, a continuation
 * of a finished task, a mapping of a value, and an evaluation of a response.
 */
interface FunctionalTask {
    fun callRemote(arg1: Any?, arg2: Any?)

    fun then(task: Task<*>): Any?

    fun apply(value: Any?): Any?

    fun evaluate(response: Any?): Any?
}
