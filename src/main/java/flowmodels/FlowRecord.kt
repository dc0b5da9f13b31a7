package flowmodels

/**
 * A stored app flow: name, start (timestamp and monotonic time, microseconds), end and its reason,
 * whether it ran in the background, the core session it started in, and its attributes.
 */
class FlowRecord(
    @JvmField val name: String?,
    @JvmField val startTimeStampMicros: Long,
    @JvmField val startTimeMicros: Long,
    @JvmField val endTimeMicros: Long?,
    @JvmField val endReason: Int,
    @JvmField val isBackground: Boolean,
    @JvmField val firstCoreSessionId: String?,
    @JvmField val attributes: Map<String?, String?>?,
)
