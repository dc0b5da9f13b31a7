package apmmodel

/**
 * A screen-loading measurement of a UI trace, with its stages (stage name to duration).
 */
class UiLoadingMetric {
    @JvmField var id: Long = -1L
    @JvmField var uiTraceId: Long = -1L
    @JvmField var type: String? = null
    @JvmField var startTime: Long = 0L
    @JvmField var duration: Long = 0L
    @JvmField var stages: Map<String, Long>? = null
}
