package coroutine

/**
 * Told when a cache operation finished, with its result.
 */
fun interface Completion {
    fun onComplete(result: Any?)
}
