package app.continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import t4.m_2 as ConfigFetchScheduler

/**
 * The step after the installation id and token tasks of a config stream (kind 24): a failed task
 * fails the step with its error; with both, the stream is marked running and gets the id and token.
 */
class FetchContinuation(
    private val client: Any?,
    private val idTask: Task<*>,
    private val tokenTask: Task<*>,
    private val kind: Int,
) : Continuation<List<Task<*>>, Any?> {
    override fun then(task: Task<List<Task<*>>>): Any? {
        if (!idTask.isSuccessful) {
            throw IllegalStateException("Firebase Installations failed to get installation ID for fetch.", idTask.exception)
        }
        if (!tokenTask.isSuccessful) {
            throw IllegalStateException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.exception)
        }
        (client as ConfigFetchScheduler).i(true)
        return listOf(idTask.result, tokenTask.result)
    }
}
