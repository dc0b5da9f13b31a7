package callbacks

/**
 * Told to refresh what it forwards.
 */
interface ForwardListener {
    fun forwardRefresh()
}
