package results

/**
 * A screen's UI loading: when it started (epoch microseconds), how long it took (microseconds),
 * its type and the durations of its stages (stage name to duration), if any.
 */
class UiLoadingResult(
    @JvmField val type: String,
    @JvmField val startTimestamp: Long,
    @JvmField val durationMicro: Long,
    @JvmField val attributes: Map<String, Long>?
)
