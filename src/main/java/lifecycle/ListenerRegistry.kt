package lifecycle

/**
 * Registers listeners and starts them.
 */
interface ListenerRegistry {
    fun registerListener(listener: Startable)

    fun startListener(listener: Startable)
}
