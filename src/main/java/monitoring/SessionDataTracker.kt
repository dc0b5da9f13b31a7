/*
 * Updates the current session's SRAnalytics in response to logs, screenshot statuses, errors and
 * named events, and saves a copy to the DataStore after each change. While currentSession is null,
 * the handlers change nothing and save nothing. currentLog reads and writes that same field. Log
 * and screenshot statuses are bitmasks: a bit in 160 counts the item, and bit 128 also counts a
 * storage-violation drop.
 */
package monitoring

import app.analytics4.AnalyticsEvent
import app.analytics4.NamedState
import app.dispatch.DispatchLambda
import app.image.Log2
import app.listeners3.CombinedCallback
import app.repro3.ConfigProvider
import com.instabug.library.sessionreplay.monitoring.MonitoringException

internal class SessionDataTracker(
    private val dataStore: DataStore,
    configurationsProvider: CombinedCallback,
) : LoggingMonitor {

    private val configurationsProvider: ConfigProvider = configurationsProvider

    @JvmField
    var currentSession: SRAnalytics? = null

    override var currentLog: SRAnalytics?
        get() = currentSession
        set(value) {
            currentSession = value
        }

    override fun trackLog(log: Log2, status: Int) = onLog(log, status)

    // The session stores' names: a store failure, and a screenshot's store status (the drop bits)
    fun trackError(error: Throwable) = onError(error)

    fun trackScreenshotStatus(status: Int) = onDrop(status)

    /**
     * Each MonitoringException found in the cause chain replaces the last one, so the deepest one
     * wins. If the chain has none and the throwable itself is not one, nothing is recorded, but
     * the session is still saved.
     */
    override fun onError(throwable: Throwable) {
        // The innermost MonitoringException in the cause chain is the one recorded
        var monException: Throwable = throwable
        var cause: Throwable? = throwable.cause
        while (cause != null) {
            if (cause is MonitoringException) {
                monException = cause
            }
            cause = cause.cause
        }

        (monException as? MonitoringException)?.let { exception ->
            currentSession?.let { session ->
                DispatchLambda(exception, 13).invoke(session)
            }
        }

        currentSession?.let { session ->
            dataStore.saveSession(session.copy())
        }
    }

    override fun onLog(log: Log2, logAction: Int) {
        // 160 is 128 plus 32. A status of 32 only counts the log. A status of 128 or 160 also adds
        // a session drop. A status of 0 leaves the session unchanged and unsaved.
        if (logAction and 160 > 0) {
            currentSession?.let { DispatchLambda(log, 14).invoke(it) }
            val dropCounters = DropCounterAction.SESSION_DROP_COUNTER
            if (logAction and 128 > 0) {
                currentSession?.let { session ->
                    dropCounters.invoke(session)
                }
            }
            currentSession?.let { dataStore.saveSession(it.copy()) }
        }
    }

    override fun onEvent(event: AnalyticsEvent) {
        if (event is NamedState) {
            var session: SRAnalytics? = null

            // Named events are recorded only while the config allows screen recording. Otherwise
            // the event is ignored and nothing is saved.
            if (configurationsProvider.isScreenRecordingAllowed()) {
                session = currentSession
            }

            session?.let {
                it.errors.add(event.name)
                currentSession?.let { current -> dataStore.saveSession(current.copy()) }
            }
        }
    }

    override fun onDrop(dropType: Int) {
        // Same masks as onLog, but here the screenshot count is raised directly, and a 128 bit
        // adds to the screenshots drop counter.
        if (dropType and 160 > 0) {
            currentSession?.let { session ->
                session.screenshotsCount++
            }
            val dropCounters = DropCounterAction.SCREEN_SHOTS_DROP_COUNTER
            if (dropType and 128 > 0) {
                currentSession?.let { session ->
                    dropCounters.invoke(session)
                }
            }
            currentSession?.let { dataStore.saveSession(it.copy()) }
        }
    }
}
