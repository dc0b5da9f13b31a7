/*
 * Either debounces or performs a flush of one SRAnalytics log into a DataStore, depending on which
 * constructor built the job.
 */
package monitoring

import directories.SessionDirectorySelector
import logging.SrLogger
import storage.ChainedOperation
import tasks.DeferredTask
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class MonitoringJob : Runnable {

    private val dataStore : DataStore

    /** The store this job writes to. */
    val store: DataStore get() = dataStore
    private val log : SRAnalytics

    private val kind : Boolean
    /**
     * Argument order alone picks the behaviour: (dataStore, log) builds the debouncing job and
     * (log, dataStore) builds the flushing one.
     */
    constructor(dataStore: DataStore, log: SRAnalytics) {
        this.kind = true
        this.dataStore = dataStore
        this.log = log
    }
    constructor(log: SRAnalytics, dataStore: DataStore) {
        this.kind = false
        this.log = log
        this.dataStore = dataStore
    }

    override fun run() {
        val dataStore = this.dataStore
        val log = this.log
        when {
            this.kind == true -> {
                val debouncer = dataStore.debouncer
                val flushJob = dataStore.flushJob
                @Suppress("UNCHECKED_CAST")
                val pendingValue = debouncer.pendingValue as AtomicReference<Any?>
                // Stored before the scheduling check, so the pending value is replaced even when
                // no new flush is scheduled.
                pendingValue.set(log)
                // Only one flush is scheduled at a time; later logs replace the pending one
                val futureIfActive = debouncer.pendingFuture as ScheduledFuture<*>?
                if (futureIfActive == null || futureIfActive.isDone
                        .let { if (it) null else futureIfActive } == null) {
                    val flushTask = DeferredTask(9, debouncer, flushJob)
                    debouncer.pendingFuture = (debouncer.scheduler as ScheduledExecutorService)
                        .schedule(flushTask, 3000L, TimeUnit.MILLISECONDS)
                }
            }
            else -> {
                SrLogger.debug("[Monitoring] Flushing monitoring data to data store", "IBG-SR")
                val logOperation = ChainedOperation(MonitoringLogWriter(), log, 10)
                val sessionSelector = SessionDirectorySelector(log.sessionId)
                // Writes nothing when the store has no current directory; otherwise the writer is
                // applied through the selector for the log's session id.
                dataStore.directory?.let { ChainedOperation(logOperation, sessionSelector).applyTo(it) }
            }
        }
    }
}
