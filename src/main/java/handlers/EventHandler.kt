package handlers

/**
 * Handles APM events by name.
 */
interface EventHandler {
    fun onEvent(name: String, data: Any?)
}
