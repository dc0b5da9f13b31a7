package tracecache

import apmmodel.ExecutionTrace

/**
 * Execution traces still running, by id, until they end or are cleared.
 */
class ExecutionTraceCache {
    private val traces = LinkedHashMap<Long, ExecutionTrace>()

    @Synchronized
    fun put(trace: ExecutionTrace) {
        traces[trace.id] = trace
    }

    @Synchronized
    fun remove(id: Long): ExecutionTrace? = traces.remove(id)

    @Synchronized
    fun clearAll() {
        traces.clear()
    }
}
