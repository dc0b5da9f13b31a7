package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs a suspend block created for it: the holder is the block's receiver and its completion;
 * [continuation] starts the block when resumed, and [result] is what the block ended with.
 */
class CoroutineHolder : Continuation<Unit> {
    var continuation: Continuation<Unit>? = null
    var result: Result<Unit>? = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        this.result = result
    }
}
