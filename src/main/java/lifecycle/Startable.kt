package lifecycle

/**
 * Something that can be started.
 */
interface Startable {
    fun start()
}
