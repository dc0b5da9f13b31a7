package app.callbacks

import app.functional.FunctionalTask
import app.tasks.ReturnableTask
import app.threads.SettableFuture2
import java.util.concurrent.Callable

/**
 * One Callable carries one of several jobs; kind picks the job and fixes how target is cast.
 * Kind 5 runs a ReturnableTask for its result; kind 6 gives the outcome stored in a
 * SettableFuture2 (its value, or the throw of a stored failure or cancel).
 */
class TaskRunner(@JvmField val target: Any?, @JvmField val kind: Int) : Callable<Any?> {

    override fun call(): Any? {
        return when (kind) {
            5 -> (target as ReturnableTask<*>).run()
            6 -> (target as SettableFuture2).outcomeQueue.peek()?.get()
            // Kind 18 runs a non-fatal's report task.
            18 -> (target as FunctionalTask).run()
            else -> throw IllegalStateException("No job of kind $kind")
        }
    }
}
