/*
 * Runs one of three session steps for a ScreenRecordingMonitor. Kind 0 ends the session, and kind
 * 1 queues a data-store cleanse without waiting for it. Any other kind, used by
 * submitTerminateRequest with 2, shuts monitoring down.
 */
package monitoring

import jobs.JobRunnable
import logging.SrLogger

class SessionTask(private val monitor: ScreenRecordingMonitor, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                SrLogger.debug("[Monitoring] Session ended", "IBG-SR")
                monitor.sessionId = null
                // Only an available monitor resets its directory, queues store job 7 and drops its
                // current log; the event subscription is kept either way.
                monitor.takeIf { it.available }?.let { availableMonitor ->
                    val directoryFactory = availableMonitor.directoryFactory
                    directoryFactory.sessionId = null
                    availableMonitor.directory = directoryFactory.invoke() as MonitoringSpansDirectory?
                    val dataStore = availableMonitor.dataStore
                    dataStore.executor.execute(JobRunnable(dataStore, 7))
                    with(availableMonitor.loggingMonitor) {
                        SrLogger.debug("[Monitoring] Shutting down logging controller", "IBG-SR")
                        currentLog = null
                    }
                }
            }
            1 -> {
                SrLogger.debug("[Monitoring] Cleansing monitoring data", "IBG-SR")
                val dataStore = monitor.dataStore
                dataStore.executor.submit(DataStoreTask(dataStore, 1))
            }
            else -> {
                SrLogger.debug("[Monitoring] SR got disabled", "IBG-SR")
                // Clearing the id first means a later configuration that turns availability back
                // on finds no session and does not reinitialize.
                monitor.sessionId = null
                monitor.shutdown()
            }
        }
    }
}
