package app.events

/**
 * Subscribes handlers to SDK events by type.
 */
interface EventSubscriber {
    fun subscribe(type: Class<*>, handler: Any)
}
