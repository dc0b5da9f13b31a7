package app.tracing

/** One recorded custom trace: start (epoch millis) and duration (ms; -1 while not ended). */
class TraceItem(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val startTime: Long,
    @JvmField val duration: Long,
    @JvmField val isFirstRun: Boolean
)
