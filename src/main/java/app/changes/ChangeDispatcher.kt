package app.changes

/**
 * Passes events on to [listener] only when their key (by [keySelector]) differs from the last one
 * passed: keys A, A, B pass the first A and the B. A null event is dropped.
 */
class ChangeDispatcher(
    @JvmField val keySelector: (Any?) -> Any?,
    private val listener: (Any) -> Unit
) {
    @JvmField
    var lastKey: Any? = null

    fun dispatch(event: Any) {
        listener(event)
    }

    fun handleEvent(event: Any?) {
        val key = keySelector(event)
        if (lastKey != key && event != null) {
            lastKey = key
            dispatch(event)
        }
    }
}
