package app.instabug.core

import android.content.Context
import app.datahub.LogStore
import app.di3.PreferenceFactory
import app.di3.ServiceFactory
import app.listeners3.SessionReplayConfig
import app.log.DhController
import app.mirazo.TaskDispatcher
import app.repro3.ConfigProxy
import app.repro3.ReproScreenshotsController
import app.repro3.ReproStepsTask
import app.threads.OrderedExecutorService
import replay.ReplayServices
import app.instabug.GarbageCollector
import config.ConfigurationsProvider
import events.ScreenshotsAnalyticsEventBus
import monitoring.DataStore
import monitoring.DataStoreTask
import monitoring.MonitoringDirectoryFactory
import monitoring.ScreenRecordingMonitor
import monitoring.SessionDataTracker
import java.io.File
import java.util.concurrent.Executors
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Service locator of the SDK core: the ordered executor, and the services app.di3.ServiceFactory
 * builds, each built once on first use.
 */
object ServiceLocator {

    /** This locator, as callers hold it before reading its members. */
    val lazyHolder: ServiceLocator
        get() = this

    val context: Context?
        get() = PreferenceFactory.context

    private val orderedExecutorLazy = lazy {
        OrderedExecutorService(
            ThreadPoolExecutor(4, 4, 60L, TimeUnit.SECONDS, LinkedBlockingQueue())
                .apply { allowCoreThreadTimeOut(true) },
        )
    }

    @JvmStatic
    fun orderedExecutor(): OrderedExecutorService = orderedExecutorLazy.value

    // Screen capture: what the SDK does when the user takes a screenshot (API 34+); null while none is set.
    @JvmField
    @Volatile
    var captureCallback: (() -> Unit)? = null

    @JvmStatic
    fun taskDispatcher(): TaskDispatcher = TaskDispatcher.getInstance()

    /** The IBG logs store (batches of 1000) and the network logs store (batches of 100). */
    @JvmField val batcherLogStore: Lazy<Any?> = lazy(ServiceFactory.LOG_STORE)
    @JvmField val batcherLogStoreAlt: Lazy<Any?> = lazy(ServiceFactory.ALT_LOG_STORE)

    @JvmStatic
    fun logStores(): List<LogStore> = listOf(batcherLogStore.value as LogStore, batcherLogStoreAlt.value as LogStore)

    @JvmField val storesConfig: Lazy<Any?> = lazy(ServiceFactory.STORES_CONFIG)

    @JvmField val sessionReplayStore: Lazy<Any?> = ReplayServices.replayStore

    private val screenshotsControllerLazy: Lazy<Any?> = lazy(ServiceFactory.REPRO_SCREENSHOTS_CONTROLLER)

    @JvmStatic
    fun screenshotsController(): ReproScreenshotsController = screenshotsControllerLazy.value as ReproScreenshotsController

    @JvmStatic
    fun reproScreenshotsController(): ReproScreenshotsController = screenshotsController()

    @JvmStatic
    fun getReproScreenshotsController(): ReproScreenshotsController = screenshotsController()

    private val dhControllerLazy: Lazy<Any?> = lazy(ServiceFactory.DH_CONTROLLER)

    @JvmStatic
    fun dhController(): DhController = dhControllerLazy.value as DhController

    @JvmStatic
    fun getDhController(): DhController = dhController()

    /** The distributor that hands each log to the session replay store and the IBG logs store. */
    @JvmField val logDistributorLazy: Lazy<Any?> = lazy(ServiceFactory.LOG_DISTRIBUTOR)

    @JvmField val reproScreenshotsTask: Lazy<Any?> = lazy(ServiceFactory.REPRO_SCREENSHOTS_TASK)

    private val reproStepsLazy: Lazy<Any?> = lazy(ServiceFactory.REPRO_STEPS_TASK)

    @JvmStatic
    fun reproStepsCaptor(): ReproStepsTask = reproStepsLazy.value as ReproStepsTask

    // The repro proxies (steps captor, screenshots task) as one proxy that a feature's configuration is applied to.
    private val configProxyLazy: Lazy<Any?> = lazy(ServiceFactory.CONFIG_PROXY_LIST)

    @JvmStatic
    fun getConfigProxy(): ConfigProxy = configProxyLazy.value as ConfigProxy

    @JvmField val screenshotConfig: Lazy<Any?> = lazy(ServiceFactory.MANUAL_USER_STEPS_SETTINGS)

    @JvmField val rootLazy: Lazy<Any?> = lazy(ServiceFactory.SCREEN_HIERARCHY_ROOT)

    private val sessionReplayConfig by lazy { SessionReplayConfig() }

    /** The session replay configurations (log limits, ...), one for the SDK. */
    @JvmStatic
    fun get(): SessionReplayConfig = sessionReplayConfig

    // Session replay monitoring: the monitor of the replay sessions (its store under sr-monitoring in the
    // app's files, one thread for the store's file work), built on first use
    val monitor: Lazy<ScreenRecordingMonitor> = lazy {
        val directoryFactory = MonitoringDirectoryFactory { context?.let { File(it.filesDir, "sr-monitoring") } }
        val dataStore = DataStore(Executors.newSingleThreadExecutor(), directoryFactory, Executors.newSingleThreadScheduledExecutor())
        val configurations = get()
        ScreenRecordingMonitor(
            orderedExecutor(),
            SessionDataTracker(dataStore, configurations),
            dataStore,
            directoryFactory,
            ScreenshotsAnalyticsEventBus(),
            object : ConfigurationsProvider {
                override val isMonitoringAvailable: Boolean get() = configurations.isMonitoringAvailable
            },
            GarbageCollector { dataStore.executor.submit(DataStoreTask(dataStore, 1)) },
        )
    }

    /** Instances kept only while something else holds them, by class name. */
    @JvmField val weakInstances: MutableMap<String, WeakReference<Any>> = HashMap()
}
