package selection

import kotlin.coroutines.CoroutineContext

/**
 * One pending choice of a select: the context of the coroutine that is waiting on it.
 */
interface SelectionHandle {
    val context: CoroutineContext
}
