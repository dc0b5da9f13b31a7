package apm

/**
 * A stored UI-loading measurement: its id, duration (microseconds), start and type.
 */
class UiLoadingMetric {
    @JvmField var id: Long = -1L
    @JvmField var durationMicro: Long = 0L
    @JvmField var startTimestamp: Long = 0L
    @JvmField var type: String? = null
}
