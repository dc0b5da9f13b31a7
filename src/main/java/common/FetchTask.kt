package common

import java.util.concurrent.Callable

/**
 * Fetches for a source on a background executor; a source that is a Callable does the fetching.
 * kind names the fetch.
 */
class FetchTask(private val source: Any?, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = (source as? Callable<*>)?.call()
}
