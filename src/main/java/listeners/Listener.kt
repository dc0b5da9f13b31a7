package listeners

/**
 * Handles a value it is given.
 */
interface Listener {
    fun handle(value: Any?)
}
