package app.emission

/**
 * Emits items to a subscriber and ends the stream.
 */
interface ItemEmitter {
    fun onNext(item: Any?)

    fun onComplete()
}
