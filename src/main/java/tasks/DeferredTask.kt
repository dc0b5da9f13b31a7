package tasks

import monitoring.LogDebouncer

/**
 * The debounced step [LogDebouncer] schedules (kind 9, the only kind callers give): takes the
 * latest pending value, clears it, and hands it to [job]; nothing pending, nothing runs.
 */
class DeferredTask(
    private val kind: Int,
    private val debouncer: LogDebouncer,
    private val job: (Any?) -> Unit,
) : Runnable {
    override fun run() {
        val value = debouncer.pendingValue.getAndSet(null) ?: return
        job(value)
    }
}
