package flows

/** An attribute the app sets on an app flow: the flow's name, the key and the value. */
class FlowAttribute(
    @JvmField val flowName: String?,
    @JvmField val key: String?,
    @JvmField val value: String?,
)
