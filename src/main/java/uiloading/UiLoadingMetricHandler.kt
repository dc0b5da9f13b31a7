package uiloading

import app.timing.TimeStamp
import app.timing.ZeroTimeStamp

/**
 * A screen's loading measurement: one stamp slot per span (a ZeroTimeStamp until the span is
 * reached), and what turns them into a result. [reader] is where the metrics are read from.
 */
class UiLoadingMetricHandler @JvmOverloads constructor(
    val reader: Any? = null,
    @JvmField var results: UiLoadingResults? = UiLoadingResults("native")
) {
    @JvmField
    val stamps: Array<TimeStamp> = Array(SPAN_COUNT) { ZeroTimeStamp(4) }

    companion object {
        /** Spans from the activity's pre-create to its post-resume. */
        const val SPAN_COUNT = 8
    }
}
