/*
 * Gathers unrelated interface callbacks in one class, and the type number fixed at construction
 * chooses the branch in install, updateClassLoader and invoke. Most other methods return
 * constants, do nothing, or hand their arguments straight to the platform. invoke hands out APM
 * handlers and caches the flow handler weakly in ComponentRegistry, under the ServiceProvider
 * class lock that MultiModeAction also uses. The diagnostics database lives in static fields of
 * SdkEventsReporter: getDiagnosticsDatabase fills them on first use through
 * SdkEventsReporter.factory, and initDiagnosticsDatabase sets them. The companion adds a default
 * instance, an integer product helper and a reflective lookup of the Play Billing SkuDetailsParams
 * builder.
 */
package app.helpers

import android.content.res.AssetFileDescriptor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import actions.Filter
import net.ellazo.TokenProvider as TokenSource
import apmconfig.FileManager
import apmconfig.FeatureFlagsProvider
import apm.config.ApmConfigHandler
import auth.TokenConfig
import callbacks.ErrorListener
import app.misc.MultiKindHolder
import compat.CompatHelper
import compat.MediaSourceSetter
import config.RangeConfig
import containers.Container
import app.collections.AppContextHolder as CoreFacade
import shield.CrashShield
import dbhelper.DatabaseOpenHelper
import dex.DexInstaller
import di.InstanceProvider
import app.di.ServiceProvider
import app.database2.SdkEventsReporter
import factories.FactoryProvider
import handlers.EventHandler
import handlers.FlowEventHandler
import lifecycle.ListenerRegistry
import lifecycle.Startable
import app.threads.ExecutorHandle
import app.threads.StringListener
import locator.ApmLocator
import app.session6.SessionStore
import memory.LruMemoryCache
import metrics.MetricReader
import metrics.UiLoadingMetricHandler
import migrations.Migration
import providers.ApmProviderFactory
import reflect.Hashing
import reflect.SkuDetailsReflection
import registry.ComponentRegistry
import app.holder.ConfigProvider
import app.holder.SdkSettings
import signing.BodySigner
import tasks.Task
import thresholds.ThresholdConfig
import app.sizing.AppTokenMapping
import app.mirazo.ActivityTracker
import app.milatia.CpMilaTiaHandler
import java.io.File
import java.lang.ref.WeakReference

@Suppress("MagicNumber")
class SessionProvider(@JvmField val type: Int) : Migration, MediaSourceSetter, ErrorListener, Task, StringListener,
    ListenerRegistry, Filter, TokenSource, DexInstaller, TokenConfig, ApmProviderFactory, InstanceProvider, Container,
    ThresholdConfig, FactoryProvider {
    override fun createFactory(): Any {
        return ActivityVoipBinding()
    }

    override fun createApmProvider(): Any {
        // API 29 and later read metrics through ConfigProvider(28), older releases through
        // LruMemoryCache(28); each call wraps the reader in a new UiLoadingMetricHandler.
        val reader: MetricReader = if (Build.VERSION.SDK_INT >= 29) {
            ConfigProvider(28)
        } else {
            LruMemoryCache(28)
        }
        ServiceProvider.createLogger()
        return UiLoadingMetricHandler(reader)
    }

    /**
     * Registration does nothing here; only startListener acts on a listener.
     */
    override fun registerListener(listener: Startable) {
    }

    override fun isThresholdExceeded(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * Errors passed here are ignored.
     */
    override fun onError(e: Exception) {
    }

    override fun getUnsupportedConfig(): RangeConfig {
        throw IllegalStateException("not implemented")
    }

    /**
     * Returns false for any value.
     */
    override fun isBelowThreshold(value: Float): Boolean {
        return false
    }

    override fun install(loader: ClassLoader, dexFile: File, optimizedDirectory: File, flag: Boolean): Boolean {
        // Type 11 takes the zip variant, the same call as MultiModeAction.install. Every other
        // type, including the default instance's 24, uses the path variant with CompatHelper(11).
        return when (type) {
            11 -> Hashing.installDex(loader, dexFile, optimizedDirectory, flag, ModeCallback(10), "zip", ModeHandler(10))
            else -> Hashing.installDex(loader, dexFile, optimizedDirectory, flag, ModeCallback(10), "path", CompatHelper(11))
        }
    }

    override fun getGrantType(): String {
        return "fb_extend_sso_token"
    }

    override fun invoke(): Any? {
        // Type 15 returns the default handler, 16 the weakly cached flow handler, and 22 a new
        // CpMilaTiaHandler on each call. Any other type returns the alert helper.
        when (type) {
            15 -> {
                return ComponentRegistry.getDefaultHandler()
            }
            16 -> {
                // Reuses the weakly cached flow handler, building it under the service lock when it was collected.
                var handler = ComponentRegistry.flowHandlerRef?.get()
                if (handler == null) {
                    synchronized(ServiceProvider::class.java) {
                        handler = ComponentRegistry.flowHandlerRef?.get()
                        // Checked again under the lock, so concurrent callers that all missed the
                        // cache build only one handler.
                        if (handler == null) {
                            val store = ComponentRegistry.getDataStore()
                            // Without a data store, or when getCacheConfig returns null, handler
                            // stays null and nothing is cached, so the next call retries.
                            if (store != null) {
                                val cacheConfig = ComponentRegistry.getCacheConfig()
                                val flowStarter = if (cacheConfig != null) {
                                    val configurationProvider = ServiceProvider.getApmConfigurationProvider()
                                    val logger = ServiceProvider.createLogger()
                                    MultiKindHolder("startFlow", configurationProvider, cacheConfig, logger, 25)
                                } else {
                                    null
                                }
                                if (flowStarter != null) {
                                    val logger = ServiceProvider.createLogger()
                                    val fileManager = FileManager(ServiceProvider.createLogger(), 20)
                                    val bodySigner = BodySigner(ServiceProvider.createLogger(), 24)
                                    val serializer = MatrixCursorSerializer(15)
                                    val eventHandler = ComponentRegistry.createHandler(store)
                                    handler = FlowEventHandler(
                                        store,
                                        logger,
                                        flowStarter,
                                        fileManager,
                                        bodySigner,
                                        serializer,
                                        eventHandler,
                                        2
                                    )
                                }
                            }
                            if (handler != null) {
                                // Stored only weakly, so once the handler is collected, the next
                                // call rebuilds the whole chain.
                                ComponentRegistry.flowHandlerRef = WeakReference(handler)
                            }
                        }
                    }
                }
                return handler as EventHandler?
            }
            22 -> {
                val traceSettings = ApmLocator.traceSettings
                val activityTracker = ActivityTracker.instance
                val executor = ServiceProvider.getSingleThreadExecutor("ui-traces-ordered-executor")
                val configurationProvider = ServiceProvider.getApmConfigurationProvider()
                val settings = ApmLocator.getTraceSettings()
                val logger = ServiceProvider.createLogger()
                // Each handler gets its own MultiModeAction in mode 28, which matches no case in
                // that class, so its mode-dependent methods take their else branches.
                val action = MultiModeAction(28)
                // The casts throw ClassCastException if the configuration provider or the trace
                // settings are of another type.
                return CpMilaTiaHandler(activityTracker, executor, configurationProvider as FeatureFlagsProvider, settings as ApmConfigHandler, logger, action)
            }
            else -> {
                return ServiceProvider.getAlertHelper()
            }
        }
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        // The source must be an AssetFileDescriptor. Passing its start offset and length limits
        // reading to that slice of the underlying file, which is how an asset packed inside the
        // APK is read.
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun getDefaultScale(): Float {
        return 1.0f
    }

    override fun updateClassLoader(loader: ClassLoader, entries: HashSet<*>) {
        // Type 11 patches with ModeStrategy(10), like MultiModeAction.updateClassLoader; other
        // types use ModeHandler(11).
        when (type) {
            11 -> CompatHelper.patchLoader(loader, entries, strategies.ModeStrategy(10))
            else -> CompatHelper.patchLoader(loader, entries, ModeHandler(11))
        }
    }

    override fun getVersion(): String {
        return "oauth/access_token"
    }

    override fun migrate(database: SQLiteDatabase) {
        // Adds last_seen with default 0, so existing rows read 0. SQLite rejects a second ADD of
        // the same column, so this runs once per database.
        database.execSQL("ALTER TABLE user ADD COLUMN last_seen INTEGER DEFAULT 0")
    }

    override fun getDefaultOffset(): Float {
        return 0.0f
    }

    /**
     * Starts the listener at once, unlike registerListener, which ignores it.
     */
    override fun startListener(listener: Startable) {
        listener.start()
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun getToken(): String {
        // A null app token becomes an empty string, so callers never receive null.
        return AppTokenMapping.getAppToken().orEmpty()
    }

    override fun run() {
        // Logs, then touches the two settings singletons only for their creation; the results are
        // ignored.
        SessionStore.logDebug("IBG-BR", "Setting invoke callback")
        ConfigProvider.getInstance()
        SdkSettings.getInstance()
    }

    /**
     * Locks on this provider object. If no instance exists yet, it needs an application context:
     * it asks SdkEventsReporter.factory to set up the database with a helper for
     * ibg_diagnostics.db, then reads the instance back. It throws IllegalStateException when there
     * is no context or the instance is still null afterwards. Once an instance exists, calls
     * return it directly.
     */
    @Synchronized
    fun getDiagnosticsDatabase(): SdkEventsReporter {
        var database = SdkEventsReporter.instance
        if (database == null) {
            val context = CoreFacade.getContext()
            if (context != null) {
                SdkEventsReporter.factory.initDiagnosticsDatabase(
                    DatabaseOpenHelper(context, "ibg_diagnostics.db", null, 3, 1)
                )
                database = SdkEventsReporter.instance
            } else {
                database = null
            }
            if (database == null) {
                throw IllegalStateException("IBG-Core is not initialized, call init(..) method first.")
            }
        }
        return database
    }

    @Synchronized
    fun initDiagnosticsDatabase(helper: DatabaseOpenHelper) {
        // Only the first call takes effect; later calls leave the first instance and openHelper in
        // place and ignore their helper.
        if (SdkEventsReporter.instance == null) {
            SdkEventsReporter.instance = SdkEventsReporter()
            SdkEventsReporter.openHelper = helper
        }
    }

    // Always fails with a NullPointerException.
    override fun test(value: Any?): Boolean {
        throw NullPointerException()
    }

    override fun onEvent(key: String?) {
        // A null key is ignored; otherwise it is removed from ExecutorHandle.activeKeys, exactly
        // as in MultiModeAction.onEvent.
        if (key == null) return
        ExecutorHandle.activeKeys.remove(key)
    }

    companion object {
        @JvmField
        var cachedInstance: SessionProvider? = null
        /**
         * Fixed instance of type 24. It takes the non-11 branches of install and updateClassLoader
         * and the else branch of invoke.
         */
        @JvmField
        val defaultInstance = SessionProvider(24)

        /**
         * Product of array elements
         */
        @JvmStatic
        fun IntArray.productOf(): Int {
            // Starts from the first element and multiplies the rest in order, so [2, 3, 4] gives
            // 24 and a single element is returned as is. An empty array throws. Overflow wraps
            // silently in Int, so [65536, 65536] gives 0.
            return when {
                this.isEmpty() -> {
                    throw UnsupportedOperationException("Empty array can't be reduced.")
                }
                else -> {
                    var product: Int = this[0]
                    for (index in 1 until this.size) {
                        product *= this[index]
                    }
                    product
                }
            }
        }

        @JvmStatic
        fun loadSkuDetailsBuilder(): SkuDetailsReflection? {
            // Looks up the billing classes by name; if either lookup returns null, for example
            // when the billing library is not on the classpath, the method returns null.
            val paramsClass = Hashing.findClass("com.android.billingclient.api.SkuDetailsParams")

            val builderClass = Hashing.findClass("com.android.billingclient.api.SkuDetailsParams\$Builder")

            if (paramsClass == null || builderClass == null) {
                return null
            }

            val newBuilderMethod = Hashing.findMethod(paramsClass, "newBuilder")

            val setTypeMethod = Hashing.findMethod(
                builderClass, "setType", String::class.java
            )

            val setSkusListMethod = Hashing.findMethod(builderClass, "setSkusList",
                MutableList::class.java)

            val buildMethod = Hashing.findMethod(builderClass, "build")

            // A missing method also yields null, so a library version lacking any of these four
            // methods is not used.
            if (newBuilderMethod == null || setTypeMethod == null || setSkusListMethod == null || buildMethod == null) {
                return null
            }

            val reflection = SkuDetailsReflection(
                paramsClass, builderClass, newBuilderMethod, setTypeMethod, setSkusListMethod, buildMethod
            )
            // The store and the read-back each run only while CrashShield has not disabled
            // SkuDetailsReflection, and any Throwable goes to CrashShield. When it is disabled,
            // null is returned even though every lookup succeeded.
            var result: SkuDetailsReflection? = null
            if (!CrashShield.isDisabled(SkuDetailsReflection::class.java)) {
                try {
                    SkuDetailsReflection.instance = reflection
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(SkuDetailsReflection::class.java, e)
                }
            }
            if (!CrashShield.isDisabled(SkuDetailsReflection::class.java)) {
                try {
                    result = SkuDetailsReflection.instance
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(SkuDetailsReflection::class.java, e)
                }
            }
            return result
        }
    }
}
