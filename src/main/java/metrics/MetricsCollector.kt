/*
 * Keeps a running total per metric name, starting at zero on the first increment; names never
 * incremented read as 0.
 */
package metrics

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Counts named metrics of the trace pipeline.
 */
class MetricsCollector {
    private val counters = ConcurrentHashMap<String, AtomicLong>()

    fun increment(name: String, by: Long = 1L) {
        counters.getOrPut(name) { AtomicLong() }.addAndGet(by)
    }

    fun get(name: String): Long = counters[name]?.get() ?: 0L
}
