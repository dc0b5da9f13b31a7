package flowhandlers

/**
 * Handles one operation on app flows (start, end, attribute) by name.
 */
interface FlowHandler {
    fun handle(flowName: String?, value: Any?)
}
