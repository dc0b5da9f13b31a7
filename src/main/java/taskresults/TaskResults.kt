package taskresults

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Tasks that are already done.
 */
object TaskResults {
    @JvmStatic
    fun <T> completed(result: T): Task<T> = Tasks.forResult(result)
}
