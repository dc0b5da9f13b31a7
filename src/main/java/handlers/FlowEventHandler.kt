package handlers

/**
 * Handles app-flow events: started through the flow starter, then passed to the event handler.
 */
class FlowEventHandler(
    @JvmField val store: Any?,
    @JvmField val logger: Any?,
    @JvmField val flowStarter: Any?,
    @JvmField val fileManager: Any?,
    @JvmField val bodySigner: Any?,
    @JvmField val serializer: Any?,
    @JvmField val eventHandler: EventHandler?,
    @JvmField val kind: Int,
) : EventHandler {
    override fun onEvent(name: String, data: Any?) {
        eventHandler?.onEvent(name, data)
    }
}
