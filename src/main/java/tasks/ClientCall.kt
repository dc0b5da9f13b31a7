package tasks

import com.google.android.gms.tasks.Task

/** Runs on a task's successful result and starts the next task of the chain. */
interface ClientCall {
    fun then(o: Any?): Task<*>
}
