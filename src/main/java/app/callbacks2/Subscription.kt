package app.callbacks2

/**
 * A registration that can be undone; dispose ends it.
 */
interface Subscription {
    fun dispose()
}
