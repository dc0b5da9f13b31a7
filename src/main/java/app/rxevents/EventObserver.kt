package app.rxevents

/**
 * Receives the values of a stream and how it ended.
 */
interface EventObserver {
    fun onNext(value: Any?)

    fun onError(e: Throwable)

    fun onComplete()
}
