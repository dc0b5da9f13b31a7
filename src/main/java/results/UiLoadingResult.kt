package results

/**
 * A screen's UI loading: when it started (epoch microseconds), how long it took (microseconds),
 * its type and any attributes stored with it.
 */
class UiLoadingResult(
    @JvmField val type: String,
    @JvmField val startTimestamp: Long,
    @JvmField val durationMicro: Long,
    @JvmField val attributes: Map<String, String>?
)
