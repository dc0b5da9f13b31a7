package app.streams

/**
 * Emits the values of a stream and how it ended.
 */
interface StreamEmitter {
    fun onNext(value: Any?)

    fun onError(t: Throwable)

    fun onComplete()
}
