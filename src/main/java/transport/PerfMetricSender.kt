package transport

import com.google.firebase.perf.v1.PerfMetric
import metrics.PerfContext

/** Sends performance metrics: builds each one and keeps it, with the app it was sent for, until flushed. */
class PerfMetricSender {
    private val pending = ArrayList<Pair<PerfMetric, PerfContext>>()

    fun send(builder: PerfMetric.Builder, context: PerfContext) {
        synchronized(pending) { pending.add(builder.build() to context) }
    }

    /** The metrics sent since the last flush, oldest first; the list is emptied. */
    fun flush(): List<Pair<PerfMetric, PerfContext>> = synchronized(pending) {
        val sent = ArrayList(pending)
        pending.clear()
        sent
    }
}
