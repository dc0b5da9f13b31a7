package app.registry

import apm.ApmTracker
import app.repro.ReproStepsSettingsImpl
import app.repro.SurveyCallback
import app.hang.report.HangReportEntry
import app.instabug.core.ServiceLocator
import app.repro3.ConfigProxy
import fatal.hang.FatalHangsConfigSyncer
import repro.ConfigurationsSyncer
import java.util.concurrent.atomic.AtomicReference
import features.FeatureStore
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

/**
 * WeakInstanceRegistry keeps weakly held shared instances, keyed by their class name.
 */
object WeakInstanceRegistry {
    /**
     * Values are held weakly, so an instance can be collected once no caller holds it, and the
     * next getter call builds a new one.
     */
    private val registry: MutableMap<String, WeakReference<out Any>> = LinkedHashMap()

    /**
     * Created on first getConfig() and then held strongly, unlike the registry entries.
     */
    private val configSource: SurveyCallback by lazy { ReproStepsSettingsImpl() }

    private val anyStore: FeatureStore by lazy { FeatureStore() }

    /* ------------------------------------------------------------------ */
    /* Public API                                                          */
    /* ------------------------------------------------------------------ */

    /** Returns [SurveyCallback] instance */
    fun getConfig(): SurveyCallback = configSource

    /** Returns [FeatureStore] instance */
    @Synchronized
    fun getFeatureStore(): FeatureStore {
        // getCached() only finds this entry when given this same KClass.toString() text as its
        // key.
        val key = FeatureStore::class.toString()
        return (registry[key]?.get() as FeatureStore?) ?: FeatureStore().also {
            registry[key] = WeakReference(it)              // keep a single weak ref
        }
    }

    /** Returns [ApmTracker] instance */
    @Synchronized
    fun getAnalyticsTracker(): ApmTracker {
        // Same lookup-or-create pattern as getFeatureStore(), keyed by the ApmTracker class
        // string.
        val key = ApmTracker::class.toString()
        return (registry[key]?.get() as ApmTracker?) ?: ApmTracker().also {
            registry[key] = WeakReference(it)
        }
    }

    /** Returns the live instance of [key] if still reachable. */
    fun getCached(key: String): Any? = registry[key]?.get()

    /* Fatal hangs: their configuration syncer, the features' config proxy and the last hang written, held until reported. */
    private val fatalHangsSyncer: ConfigurationsSyncer by lazy { FatalHangsConfigSyncer() }

    private val lastWrittenState = AtomicReference<HangReportEntry?>()

    fun getConfigurationsSyncer(): ConfigurationsSyncer = fatalHangsSyncer

    fun getConfigProxy(): ConfigProxy = ServiceLocator.getConfigProxy()

    fun getLastWrittenState(): AtomicReference<HangReportEntry?> = lastWrittenState
}
