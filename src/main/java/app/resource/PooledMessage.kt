package app.resource

/**
 * A resource given back when no longer used.
 */
interface PooledMessage {
    fun recycle()
}
