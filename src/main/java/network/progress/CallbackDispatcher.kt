package network.progress

/** Hands a progress event to its callback on the main thread; a missing callback gets nothing. */
object CallbackDispatcher {
    @JvmStatic
    fun <E> dispatch(callback: ((E) -> Unit)?, event: E) {
        app.common.CallbackDispatcher.dispatch(callback) { it(event) }
    }
}
