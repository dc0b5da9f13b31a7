package monitoring

import directories.SpansDirectoryFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

/**
 * The session-replay monitoring store: its directory (built by [directoryFactory], null until
 * then), the executor its file work runs on (one thread: its steps run in order), and the
 * debounced flush that writes the latest log of a session there.
 */
class DataStore(
    @JvmField val executor: ExecutorService,
    @JvmField val directoryFactory: SpansDirectoryFactory,
    scheduler: ScheduledExecutorService,
) {
    @JvmField
    @Volatile
    var directory: MonitoringSpansDirectory? = null

    @JvmField
    val debouncer: LogDebouncer = LogDebouncer(scheduler)

    /** Writes a pending log on the store's executor. */
    @JvmField
    val flushJob: (Any?) -> Unit = { log ->
        executor.execute(MonitoringJob(log as SRAnalytics, this))
    }

    /**
     * Keeps the latest counters of a session: they are written by the debounced flush, so a burst
     * of changes is written once, with its last value.
     */
    fun saveSession(session: SRAnalytics) {
        executor.execute(MonitoringJob(this, session))
    }
}
