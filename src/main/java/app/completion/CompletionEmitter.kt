package app.completion

/**
 * Ends a completion stream: done, or failed.
 */
interface CompletionEmitter {
    fun onComplete()

    fun onError(t: Throwable)
}
