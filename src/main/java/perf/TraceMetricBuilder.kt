package perf

import com.google.firebase.perf.v1.TraceMetric

/** Builds the trace metric of a finished trace, when the trace is logged. */
class TraceMetricBuilder {
    fun build(): TraceMetric = TraceMetric()
}
