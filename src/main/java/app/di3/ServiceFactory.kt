/*
 * Turns an integer index into a service object, with the companion holding one zero-arity factory
 * for each index from 0 to 23. Most branches construct a new object on every invoke. Indexes 2 and
 * 6 return the UuidManager object, index 19 reuses the UserStepsManager singleton, and 23 falls
 * through to Defaults.instance. Many branches pull executors and lazies from ServiceLocator, also
 * imported as PreferenceFactory, and cast lazy values to concrete types. Those lazies must
 * therefore hold the expected types when invoke runs.
 */
package app.di3

import app.analytics4.AnalyticsCollector
import app.analytics4.AnalyticsSnapshot
import android.os.Build
import capture.CaptureRegistration
import app.bugreport.util.CollectionUtils
import com.instabug.library.invocation.invoker.screenshotcaptorregistery.IBGRegistryScreenCaptureCallback
import app.components.AppServices
import app.core.CallbackAdapter
import coresettings.CoreSettings
import app.datahub.Batcher
import app.datahub.LogStore
import app.datahub.StoresConfig
import defaults.Defaults
import app.diagnostics2.NetworkDiagnosticsConfig
import app.core.dispatch.Dispatcher
import app.helpers.SdkHelper
import app.analytics2.UuidManager
import kotlin.jvm.internal.Lambda
import app.log.Consumer
import app.log.DhController
import app.log.LogDistributor
import app.mapping.ReportMapper
import diagnostics.network.NetworkDiagnostics
import app.instabug.core.ServiceLocator
import app.instabug.core.ServiceLocator as PreferenceFactory
import app.repro3.ConfigProxy
import app.repro3.ConfigProxyList
import app.repro3.ReproScreenshotsController
import app.repro3.ReproScreenshotsTask
import app.repro3.ReproStepsTask
import app.repro3.UserStepsManager
import app.screenshot.config.ManualUserStepsSettings
import app.screenshot.config.ScreenshotConfigProvider
import mirazo.ScreenHierarchyRoot
import app.mirazo.ScreenLifecycleTracker
import mirazo.ScreenOverlay
import app.mirazo.TaskDispatcher
import app.sessionsync.LogStoreConsumer
import app.sessionsync.SessionReplayLogConsumer
import app.sessionsync.SessionReplayStore
import app.support2.AppHelper
import app.threads.ExecutorHandle
import app.touch.TouchTargetFinder

// Creates the service selected by index.
class ServiceFactory(arity: Int, @JvmField val index: Int) : Lambda<Any?>(arity), () -> Any? {
    /**
     * Nothing is cached here, so a caller that wants one shared instance must keep the first
     * result itself.
     */
    override fun invoke(): Any? = when (index) {
        0 -> TouchTargetFinder()
        // Below API level 34 this yields null, so consumers of index 1 must accept a missing
        // registration. From 34 up it wraps the locator's captureCallback.
        1 -> if (Build.VERSION.SDK_INT >= 34) CaptureRegistration(IBGRegistryScreenCaptureCallback(PreferenceFactory.captureCallback)) else null
        2 -> UuidManager
        // The collector is returned with a fresh AnalyticsSnapshot already set as its counters.
        3 -> AnalyticsCollector().apply {
                    counters = AnalyticsSnapshot()
                }
        4 -> run {
                    // Reading rootLazy.value forces that lazy to initialize before AppServices is
                    // built. A value that is not a ScreenHierarchyRoot throws ClassCastException.
                    val root = PreferenceFactory.rootLazy.value as ScreenHierarchyRoot
                    val reproStepsCaptor = PreferenceFactory.reproStepsCaptor()

                    AppServices(27)
                }
        5 -> run {
                    val orderedExecutor = PreferenceFactory.orderedExecutor()
                    val flags = ApplicationContextGetter.flags
                    val flags2 = AttachmentDirectoryGetter.flags

                    // The config combines the shared ordered executor, a new Dispatcher(20) and
                    // the locator's list of log stores.
                    StoresConfig(
                        orderedExecutor,
                        Dispatcher(20),
                        PreferenceFactory.logStores(),
                    )
                }
        6 -> UuidManager
        7 -> run {
                    val orderedExecutor = PreferenceFactory.orderedExecutor()
                    // The storesConfig lazy must already resolve to a StoresConfig, or the cast
                    // fails before DhController is built.
                    val callbackAdapter = CallbackAdapter(PreferenceFactory.storesConfig.value as StoresConfig)

                    DhController(orderedExecutor, callbackAdapter)
                }
        8 -> run {
                    val orderedExecutor = PreferenceFactory.orderedExecutor()
                    val taskDispatcher: TaskDispatcher = PreferenceFactory.taskDispatcher()

                    // The main log store batches through a Batcher of 1000 with trailing argument
                    // 0. Index 13 builds the same shape with 100 and 1, so the two stores differ
                    // only in those two values.
                    LogStore(
                        orderedExecutor,
                        Batcher(
                            1000,
                            taskDispatcher,
                        ),
                        0,
                    )
                }
        9 -> run {
                    // Extra consumers are collected in an array so they can be spread into
                    // LogDistributor's vararg after the session replay consumer.
                    val consumers = arrayOf<Consumer<*>>(
                        LogStoreConsumer(
                            PreferenceFactory.batcherLogStore.value as LogStore,
                        ),
                    )
                    val lazyHolder = ServiceLocator.lazyHolder
                    // Both distributors feed the same sessionReplayStore, which must hold a
                    // SessionReplayStore.
                    val store = ServiceLocator.sessionReplayStore.value as SessionReplayStore

                    LogDistributor(
                        SessionReplayLogConsumer(store),
                        *consumers,
                    )
                }
        10 -> ManualUserStepsSettings()
        11 -> ScreenOverlay()
        12 -> run {
                    val orderedExecutor = PreferenceFactory.orderedExecutor()
                    val networkDiagnosticsConfig = NetworkDiagnosticsConfig()
                    val flags = ApplicationContextGetter2.flags

                    // Network diagnostics receives the ordered executor plus the scheduled and
                    // main executors from the ExecutorHandle singleton.
                    NetworkDiagnostics(
                        orderedExecutor,
                        networkDiagnosticsConfig,
                        AppHelper(12),
                        ExecutorHandle.getInstance().scheduledExecutor,
                        ExecutorHandle.getInstance().mainExecutor,
                    )
                }
        13 -> run {
                    val orderedExecutor = PreferenceFactory.orderedExecutor()
                    val taskDispatcher: TaskDispatcher = PreferenceFactory.taskDispatcher()

                    // The alternate log store uses a Batcher of 100 and trailing argument 1,
                    // unlike index 8's 1000 and 0.
                    LogStore(
                        orderedExecutor,
                        Batcher(
                            100,
                            taskDispatcher,
                        ),
                        1,
                    )
                }
        14 -> run {
                    val consumers = arrayOf<Consumer<*>>(
                        LogStoreConsumer(
                            PreferenceFactory.batcherLogStoreAlt.value as LogStore,
                        ),
                    )
                    val lazyHolder = ServiceLocator.lazyHolder
                    val store = ServiceLocator.sessionReplayStore.value as SessionReplayStore

                    // Same wiring as index 9, except the LogStoreConsumer reads from
                    // batcherLogStoreAlt.
                    LogDistributor(
                        SessionReplayLogConsumer(store),
                        *consumers,
                    )
                }
        // Order in the list is the repro steps captor first, then the repro screenshots task, and
        // reproScreenshotsTask must hold a ReproScreenshotsTask.
        15 -> ConfigProxyList(
                CollectionUtils.toList(
                    arrayOf<ConfigProxy>(
                        PreferenceFactory.reproStepsCaptor(),
                        PreferenceFactory.reproScreenshotsTask.value as ReproScreenshotsTask,
                    ),
                ),
            )
        16 -> run {
                    val orderedExecutor = PreferenceFactory.orderedExecutor()
                    val coreSettings = CoreSettings
                    val flags = ApplicationContextGetter3.flags
                    val flags2 = AttachmentDirectoryGetter2.flags

                    // Only the ordered executor is passed to the controller.
                    ReproScreenshotsController(
                        orderedExecutor,
                    )
                }
        17 -> run {
                    val screenshotsController = PreferenceFactory.screenshotsController()
                    val orderedExecutor = PreferenceFactory.orderedExecutor()
                    // The task pairs the locator's screenshots controller with the same ordered
                    // executor that the other repro services use.
                    ReproScreenshotsTask(screenshotsController, orderedExecutor)
                }
        18 -> run {
                    val originalCaptor = PreferenceFactory.reproStepsCaptor()
                    // Reading screenshotConfig.value forces that lazy and checks its type before
                    // SdkHelper(9) is returned.
                    val configuration = PreferenceFactory.screenshotConfig.value as ScreenshotConfigProvider

                    SdkHelper(9)
                }
        19 -> run {
                    val context = PreferenceFactory.context
                    // A steps-executor is fetched on every call, but only the call that first
                    // creates UserStepsManager hands it over.
                    val executor = ExecutorHandle.getExecutor("steps-executor")

                    // Locking on the class object means concurrent invokes create at most one
                    // UserStepsManager, and later calls reuse it.
                    val userStepsManager = synchronized(UserStepsManager::class.java) {
                        if (UserStepsManager.instance == null) {
                            UserStepsManager.instance = UserStepsManager(executor)
                        }
                        // The value is non-null here because the check above assigns it while the
                        // lock is still held.
                        UserStepsManager.instance!!
                    }

                    val orderedExecutor = PreferenceFactory.orderedExecutor()

                    ReproStepsTask(userStepsManager, orderedExecutor)
                }
        // The tracker observes the shared root from rootLazy, not the fresh root that index 22
        // builds.
        20 -> ScreenLifecycleTracker(
                PreferenceFactory.rootLazy.value as ScreenHierarchyRoot,
            )
        21 -> ReportMapper(8)
        // Each call makes a new, unshared ScreenHierarchyRoot.
        22 -> ScreenHierarchyRoot()
        else -> Defaults.instance
    }

    /**
     * The factories are built once and shared, so passing one to a lazy yields one instance per
     * lazy. Nothing limits how many times a factory can be invoked directly.
     */
    companion object {
        @JvmField val TOUCH_TARGET_FINDER = ServiceFactory(0, 0)
        @JvmField val CAPTURE_REGISTRATION = ServiceFactory(0, 1)
        @JvmField val UUID_MANAGER = ServiceFactory(0, 2)
        @JvmField val ANALYTICS_COLLECTOR = ServiceFactory(0, 3)
        @JvmField val APP_SERVICES = ServiceFactory(0, 4)
        @JvmField val STORES_CONFIG = ServiceFactory(0, 5)
        /**
         * Index 6 returns the same UuidManager object as UUID_MANAGER, so both entries hand out
         * one identical instance.
         */
        @JvmField val SECOND_UUID_MANAGER = ServiceFactory(0, 6)
        @JvmField val DH_CONTROLLER = ServiceFactory(0, 7)
        @JvmField val LOG_STORE = ServiceFactory(0, 8)
        @JvmField val LOG_DISTRIBUTOR = ServiceFactory(0, 9)
        @JvmField val MANUAL_USER_STEPS_SETTINGS = ServiceFactory(0, 10)
        @JvmField val SCREEN_OVERLAY = ServiceFactory(0, 11)
        @JvmField val NETWORK_DIAGNOSTICS = ServiceFactory(0, 12)
        @JvmField val ALT_LOG_STORE = ServiceFactory(0, 13)
        @JvmField val ALT_LOG_DISTRIBUTOR = ServiceFactory(0, 14)
        @JvmField val CONFIG_PROXY_LIST = ServiceFactory(0, 15)
        @JvmField val REPRO_SCREENSHOTS_CONTROLLER = ServiceFactory(0, 16)
        @JvmField val REPRO_SCREENSHOTS_TASK = ServiceFactory(0, 17)
        @JvmField val SDK_HELPER = ServiceFactory(0, 18)
        @JvmField val REPRO_STEPS_TASK = ServiceFactory(0, 19)
        @JvmField val SCREEN_LIFECYCLE_TRACKER = ServiceFactory(0, 20)
        @JvmField val REPORT_MAPPER = ServiceFactory(0, 21)
        @JvmField val SCREEN_HIERARCHY_ROOT = ServiceFactory(0, 22)
        /**
         * No branch matches 23, so this factory takes the else path and returns Defaults.instance.
         */
        @JvmField val DEFAULT_INSTANCE = ServiceFactory(0, 23)
    }

}
