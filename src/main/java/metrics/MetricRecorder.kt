package metrics

import trace.TraceMetric
import java.util.concurrent.ConcurrentLinkedQueue

/** Keeps recorded trace metrics until they are taken for sending, the oldest dropped past [MAX_PENDING]. */
object MetricRecorder {
    private const val MAX_PENDING = 100
    private val pending = ConcurrentLinkedQueue<TraceMetric>()

    @JvmStatic
    fun record(metric: TraceMetric) {
        pending.add(metric)
        while (pending.size > MAX_PENDING) pending.poll()
    }

    /** The recorded metrics, oldest first; they are no longer kept here. */
    @JvmStatic
    fun drain(): List<TraceMetric> = generateSequence { pending.poll() }.toList()
}
