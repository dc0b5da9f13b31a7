package coroutinesupport

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * Hands an element that was never delivered to this handler (to release what it holds). A failure
 * of the handler goes to the context's exception handler, or is thrown when it has none.
 */
fun <E> ((E) -> Unit).notifyUndelivered(element: E, context: CoroutineContext) {
    try {
        invoke(element)
    } catch (e: Throwable) {
        val failure = RuntimeException("Exception in undelivered element handler for $element", e)
        val handler = context[CoroutineExceptionHandler] ?: throw failure
        handler.handleException(context, failure)
    }
}
