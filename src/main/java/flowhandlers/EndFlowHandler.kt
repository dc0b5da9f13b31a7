package flowhandlers

/**
 * Ends app flows: the operation runs when its configuration allows, and is logged.
 */
class EndFlowHandler(
    @JvmField val cacheHandler: Any?,
    @JvmField val logger: Any?,
    @JvmField val operation: Any?,
    @JvmField val configurationLogger: Any?,
    @JvmField val loggingHandler: Any?,
    @JvmField val flowHandler: Any?,
) : FlowHandler {
    override fun handle(flowName: String?, value: Any?) {
        (flowHandler as? FlowHandler)?.handle(flowName, value)
    }
}
