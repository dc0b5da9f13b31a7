package app.taskutil

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * A task that completes when all the given tasks have (successfully or not), with them as its result.
 * Items that are not tasks are left out.
 */
object TaskCombiner {
    @JvmStatic
    fun whenAllComplete(tasks: Collection<Any?>): Task<List<Task<*>>> =
        Tasks.whenAllComplete(tasks.filterIsInstance<Task<*>>())
}
