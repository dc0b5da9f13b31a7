/*
 * Coordinates a replay session's monitoring. The public entry points only queue tasks on an
 * OrderedExecutorService under the shared "sr-monitor-exec" key: status, log, event, session,
 * configuration, termination and error steps. initialize and shutdown are called from those tasks.
 * They start or stop the logging monitor's current log, the event-bus subscription and the spans
 * directory, and hand store work to the data store's own executor.
 */
package monitoring

import app.analytics4.AnalyticsEvent
import app.callbacks.DispatchTask as ActionRunnable
import config.ConfigurationsProvider
import directories.MonitorDirectorySelector
import directories.SpansDirectoryFactory
import io.reactivex.disposables.Disposable
import events.ScreenshotsAnalyticsEventBus
import logging.SrLogger
import app.image.Log2
import app.instabug.GarbageCollector as SessionEventSource
import monitoring.SessionReplayConfig as MonitoringEvent
import storage.ChainedOperation
import storage.DirectoryOperation
import app.threads.OrderedExecutorService

class ScreenRecordingMonitor(
    private val executor: OrderedExecutorService,
    val loggingMonitor: LoggingMonitor,
    val dataStore: DataStore,
    directoryFactory: MonitoringDirectoryFactory,
    private val screenshotsAnalyticsEventBus: ScreenshotsAnalyticsEventBus,
    configurationsProvider: ConfigurationsProvider,
    sessionEventSource: SessionEventSource
) : MonitoringReporter {
    var sessionId: String? = null
    var directory: MonitoringSpansDirectory? = null
    private var subscription: Disposable? = null
    val directoryFactory: SpansDirectoryFactory = directoryFactory
    /**
     * Starts from the provider's value and is compared against each submitted configuration before
     * monitoring is started or stopped.
     */
    var available: Boolean = configurationsProvider.isMonitoringAvailable
    /** The configuration monitoring events update. */
    val controller = MonitoringController()

    init {
        // Queued during construction, after every property above is initialized, with the session
        // event source as the payload.
        this.executor.execute("sr-monitor-exec", ActionRunnable(11, this, sessionEventSource))
    }

    override fun trackStatus(status: Int) {
        this.executor.execute("sr-monitor-exec", UiUpdateTask(status, 0, this))
    }

    override fun trackLog(log: Log2, status: Int) {
        this.executor.execute("sr-monitor-exec", DispatchTask(this, log, status))
    }

    override fun onNewEvent(event: AnalyticsEvent) {
        this.executor.execute("sr-monitor-exec", ActionRunnable(13, this, event))
    }

    fun onMonitoringEvent(event: MonitoringEvent) {
        this.executor.execute("sr-monitor-exec", ActionRunnable(15, this, event))
    }

    // The replay session's steps, queued on the monitor executor: a new session, a new availability
    // from the fetched configurations, and the feature's end (monitoring disabled)
    fun startSession(sessionId: String) {
        this.executor.execute("sr-monitor-exec", ActionRunnable(14, this, sessionId))
    }

    fun submitConfig(available: Boolean) {
        this.executor.execute("sr-monitor-exec", ConfigTask(this, available, 0))
    }

    fun submitTerminateRequest() {
        this.executor.execute("sr-monitor-exec", SessionTask(this, 2))
    }

    fun initialize(sessionId: String) {
        SrLogger.debug("[Monitoring] Initializing monitoring components", "IBG-SR")
        val directoryFactory = this.directoryFactory
        directoryFactory.sessionId = sessionId
        this.directory = directoryFactory.invoke() as MonitoringSpansDirectory?
        with(loggingMonitor) {
            SrLogger.debug("[Monitoring] Initializing logging controller", "IBG-SR")
            currentLog = SRAnalytics(sessionId)
        }
        // Reuses an existing subscription, so initializing twice without a shutdown in between
        // does not subscribe the monitor to the bus twice.
        subscription = subscription ?: screenshotsAnalyticsEventBus.subscribe(this)
        // Throws IllegalArgumentException if the factory returned no directory, after the log and
        // the subscription were already set.
        val directory = requireNotNull(this.directory)
        ChainedOperation(DirectoryOperation(4), MonitorDirectorySelector(1)).applyTo(directory)
        val dataStore = this.dataStore
        dataStore.executor.execute(ActionRunnable(sessionId, dataStore))
    }

    fun shutdown() {
        SrLogger.debug("[Monitoring] Shutting down monitoring components", "IBG-SR")
        with(loggingMonitor) {
            SrLogger.debug("[Monitoring] Shutting down logging controller", "IBG-SR")
            currentLog = null
        }
        subscription?.dispose()
        subscription = null
        val dataStore = this.dataStore
        // get() blocks this thread until the store's shut-down task has finished on the store
        // executor, so the directory is rebuilt below only after that clean-up. A failure there
        // surfaces here as ExecutionException.
        dataStore.executor.submit(DataStoreTask(dataStore, 0)).get()
        val directoryFactory = this.directoryFactory
        directoryFactory.sessionId = null
        // Rebuilt with no session id; operation 2 is applied to it only when the factory returns
        // one.
        val directory = directoryFactory.invoke() as MonitoringSpansDirectory?
        this.directory = directory
        if (directory != null) {
            DirectoryOperation(2).operateOn(directory)
        }
    }

    override fun onError(throwable: Throwable) {
        this.executor.execute("sr-monitor-exec", ActionRunnable(12, this, throwable))
    }

}
