package app.common

import app.tab.TabListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/**
 * Joins tasks on their completion, successful or not, so that a step chained after them always
 * runs and reads each task's outcome itself.
 */
object CrashReporter {
    /** Completes once every given task has completed. */
    @JvmStatic
    fun allOf(vararg tasks: Task<*>): Task<List<Task<*>>> = Tasks.whenAllComplete(*tasks)

    /** The completion of the task, to chain a step after it whatever its outcome. */
    @JvmStatic
    fun completionOf(task: Task<*>): Completion = Completion(Tasks.whenAllComplete(task))

    class Completion(private val done: Task<List<Task<*>>>) {
        /** Runs the step on the executor once the task has completed; its answer is the chained task's result. */
        fun addListener(executor: Executor, step: TabListener): Task<Any?> =
            done.continueWith(executor) { step.then(it) }
    }
}
