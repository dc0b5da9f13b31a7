package callback

/**
 * Told when a disconnect has finished.
 */
fun interface EventCallback {
    fun onDisconnected()
}
