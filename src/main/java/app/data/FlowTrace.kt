package app.data

/**
 * One app flow (an APM flow trace) as stored: its name, its start as a wall-clock and a monotonic
 * time in microseconds, the app launch, APM session and first core session it began in, and
 * whether the app was in the background then.
 */
data class FlowTrace(
    val name: String,
    val startTimeStampMicro: Long,
    val startTimeMicro: Long,
    val appLaunchId: String?,
    val apmSessionId: String?,
    val firstCoreSessionId: String?,
    val isBackground: Boolean
)
