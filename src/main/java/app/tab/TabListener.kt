package app.tab

import com.google.android.gms.tasks.Task

/** A step chained after a task: given the finished task, returns the next result (or task). */
fun interface TabListener {
    fun then(task: Task<*>): Any?
}
