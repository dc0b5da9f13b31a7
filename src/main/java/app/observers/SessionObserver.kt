package app.observers

/**
 * Told when stopping a recording session failed.
 */
interface SessionObserver {
    fun handleStopError(stopThrowable: Throwable)
}
