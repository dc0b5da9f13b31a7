package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A coroutine scope over a context (the empty context when none is given). */
object CoroutineScopeFactory {
    @JvmStatic
    fun createScope(context: CoroutineContext?): CoroutineScope = CoroutineScope(context ?: EmptyCoroutineContext)
}
