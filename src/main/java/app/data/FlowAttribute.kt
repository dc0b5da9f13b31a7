package app.data

/** One attribute of an app flow (an APM flow trace), stored by the flow's row id. */
data class FlowAttribute(
    val flowId: Long,
    val key: String,
    val value: String?
)
