package coroutines

import kotlin.coroutines.CoroutineContext

/** The dispatchers the callers name, taken from kotlinx.coroutines. */
object Dispatchers {
    @JvmStatic
    val Default: CoroutineContext = kotlinx.coroutines.Dispatchers.Default
}
