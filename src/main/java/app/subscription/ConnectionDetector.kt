package app.subscription

/**
 * Listeners of connection changes, by key.
 */
interface ConnectionDetector {
    fun put2(listener: Any?, key: String, isImmediate: Boolean)

    fun unsubscribe(key: String): Any?
}
