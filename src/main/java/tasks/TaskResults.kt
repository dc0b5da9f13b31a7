package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Tasks that are already done. */
object TaskResults {
    /** A task already completed with [value]. */
    @JvmStatic
    fun <T> completed(value: T): Task<T> = Tasks.forResult(value)
}
