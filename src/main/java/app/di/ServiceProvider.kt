package app.di

import android.content.Context
import app.database.DatabaseHelper
import app.di3.PreferenceFactory
import app.launchdata.AppLaunchDataRepository
import app.log.AppLogger
import app.support3.DatabaseManager
import app.threads.ExecutorHandle
import app.obvazo.WebViewTraceSource
import app.trace.ComposeTraceChecker
import app.utils.ChannelRegistry
import descriptors.Descriptor
import descriptors.DescriptorKind
import serializers.GeneratedDescriptor
import java.lang.ref.WeakReference
import registry.ServiceRegistry
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import launchconfig.LaunchSettings
import launches.AppLaunchRepository
import launches.AppLaunchesHandler
import sessionmeta.SessionMetaDataHandler
import tracing.ReportGenerator
import survey.model.SurveyQuestionModel
import webview.WebViewTraceStore

/**
 * Service locator of the SDK's performance features: the executors their stores run on and the
 * SDK's database. Members are added here as the features that ask for them come in.
 */
object ServiceProvider {

    // An argument array handed on as one object (the formatter that gets it spreads it again)
    @JvmStatic
    fun wrapObject(args: Array<Any?>): Any = args

    /** The named single-thread executor, shared by every caller that gives the name. */
    @JvmStatic
    fun getSingleThreadExecutor(name: String): Executor = ExecutorHandle.getSingleThreadExecutor(name)

    /** The executor of the web-view traces (one named single-thread executor, shared by its callers). */
    @JvmStatic
    fun createWebViewExecutor(): Executor = ExecutorHandle.getSingleThreadExecutor("web-view-traces")

    /** The SDK's database manager (the core database opened on first use), or null before the SDK is built. */
    @JvmStatic
    fun getDatabaseManager(): DatabaseManager? =
        try {
            DatabaseHelper.getInstance()
            DatabaseManager.getInstance()
        } catch (e: IllegalStateException) {
            null
        }

    /** The item at index, or null when the list is null or the index is out of it. */
    @JvmStatic
    fun <T> getOrNull(index: Int, items: List<T>?): T? = items?.getOrNull(index)

    // The performance features' log: each caller gets its own logger.
    @JvmStatic
    fun createLogger(): AppLogger = AppLogger()

    // The app launches' shared data, made on first use by a launch controller under this class's lock.
    @JvmStatic
    var appLaunchDataRepository: AppLaunchDataRepository? = null

    // The app launches' stored rows (made on first use under this class's lock), the logger they
    // log to, the per-session counters and the launch settings in the APM preferences
    @JvmStatic
    var appLaunchRepository: AppLaunchRepository? = null

    @JvmStatic
    fun getLogger(): AppLogger = createLogger()

    // The performance features' task runner: their background tasks run in order on one named thread
    @JvmStatic
    fun getTaskRunner(): Executor = ExecutorHandle.getSingleThreadExecutor("apm-task-runner")

    // The APM configuration provider, as the APM part's locator keeps it (null until it is set).
    @JvmStatic
    fun getApmConfigurationProvider(): Any? = apm.ServiceLocator.getApmConfigurationProvider()

    private val sessionCounters by lazy { SessionMetaDataHandler() }

    @JvmStatic
    fun getSessionMetaDataHandler(): SessionMetaDataHandler = sessionCounters

    @JvmStatic
    fun getAppLaunchSettings(): LaunchSettings =
        LaunchSettings(PreferenceFactory.context?.getSharedPreferences("instabug_apm", Context.MODE_PRIVATE))

    /** The UI traces' stored web view traces, or null before the SDK's database is built. */
    @JvmStatic
    fun getWebViewTraceStore(): WebViewTraceStore? = getDatabaseManager()?.let { WebViewTraceStore(it) }

    // The compose spans pipeline: the weakly held shared store, the session store, the trace config and the executor
    @JvmField
    var sharedCacheRef: WeakReference<Any?> = WeakReference(null)

    @JvmStatic
    fun getSessionStore(): DatabaseManager? = getDatabaseManager()

    @JvmStatic
    fun getTraceConfig(): ComposeTraceChecker? = ServiceRegistry.loadClientConfig()

    @JvmStatic
    fun getExecutor(): Executor = ExecutorHandle.getSingleThreadExecutor("compose-spans")

    // App launches: the APM session handler (its current session is set when an APM session starts) and the launches' handler
    @JvmField
    @Volatile
    var currentSession: ChannelRegistry.Session? = null

    private val sessionHandler = object : ChannelRegistry {
        override fun getCurrentSession(): ChannelRegistry.Session? = currentSession
    }

    @JvmStatic
    fun getSessionHandler(): ChannelRegistry = sessionHandler

    private val launchesHandlerLazy by lazy { AppLaunchesHandler(AppLaunchesHandler.SessionTracker(getSessionMetaDataHandler())) }

    @JvmStatic
    fun getAppLaunchesHandler(): AppLaunchesHandler = launchesHandlerLazy

    // The listeners the performance features keep while they run: the trace handlers told of each new session,
    // and the active flow listeners.
    private val stateHolder = StateHolder()

    @JvmStatic
    fun getStateHolder(): StateHolder = stateHolder

    // The non-fatals sync's ignore check: an entry matches an ignored one by exception, class and line
    @JvmStatic
    fun isDuplicate(entry: SurveyQuestionModel, ignored: List<SurveyQuestionModel>): Boolean =
        ignored.any {
            it.questionText == entry.questionText && it.answerText == entry.answerText &&
                it.displayOrder == entry.displayOrder
        }

    class StateHolder {
        val observers: MutableSet<Any> = CopyOnWriteArraySet()
        val activeListeners: MutableSet<Any?> = CopyOnWriteArraySet()
    }

    // The web-view traces' pipeline: its trace source, report builder, the app context and the weakly held collector
    @JvmStatic
    fun getAnalyticsClient(): WebViewTraceSource? = ServiceLayerBuilder.getWebViewTraceSource() as? WebViewTraceSource

    /** Registered by the performance feature once it is built; null until then. */
    @JvmStatic
    var reportGenerator: ReportGenerator? = null

    @JvmStatic
    fun getAppContext(): Context? = PreferenceFactory.context

    /** Made on first use by the pipeline under this class's lock; may be collected, and then made again. */
    @JvmField
    var reportRef: WeakReference<Any>? = null

    @JvmStatic
    fun <T> getReferent(ref: WeakReference<T>?): T? = ref?.get()

    // The screen-loading event sink, the battery tracker and the alert helper: registered by the
    // performance features once they are built, null until then
    @JvmField
    @Volatile
    var eventSink: Any? = null

    @JvmField
    @Volatile
    var batteryTracker: Any? = null

    @JvmField
    @Volatile
    var alertHelper: Any? = null

    @JvmStatic
    fun getEventSink(): Any? = eventSink

    @JvmStatic
    fun getBatteryTracker(): Any? = batteryTracker

    @JvmStatic
    fun getAlertHelper(): Any? = alertHelper

    // Serial descriptors built by name and kind (an object serializer's, without elements), filled by the builder
    @JvmStatic
    fun buildDescriptor(serialName: String, kind: DescriptorKind, typeParameters: Array<Descriptor>, builder: (GeneratedDescriptor) -> Unit): Descriptor {
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        require(kind == DescriptorKind.OBJECT) { "Only object descriptors are built by name: $kind" }
        return GeneratedDescriptor(serialName, 0).also(builder)
    }
}
