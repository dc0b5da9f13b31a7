package app.state

import app.crash.CrashReportMapper
import app.crash2.CrashType
import repro.ReproSettings
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the crash features share: which features let their cached files be cleansed, the state and
 * cache directory each feature (by id) stands at, the incidents reported, the repro settings, and
 * the report mapper and crash listener.
 */
object ApplicationState {

    /** Features (by id) whose cached files may be cleansed, once each consented. */
    class WatcherRegistry {
        val consents: MutableMap<Int, Boolean> = ConcurrentHashMap()

        fun addWatcher(id: Int) {
            consents.putIfAbsent(id, false)
        }

        fun removeWatcher(id: Int) {
            consents.remove(id)
        }

        fun consentOnCleansing(id: Int) {
            consents[id] = true
        }

        /** Cleansing may run once every watching feature consented. */
        fun isCleansingAllowed(): Boolean = consents.values.all { it }
    }

    /** The state and value (a cache directory, ...) each feature last stored, by feature id. */
    class FeatureStore {
        val states: MutableMap<Int, Int> = ConcurrentHashMap()
        val values: MutableMap<Int, Any> = ConcurrentHashMap()

        fun setState(id: Int, state: Int) {
            states[id] = state
        }

        fun getState(id: Int): Int? = states[id]

        fun setValue(id: Int, value: Any?) {
            if (value == null) values.remove(id) else values[id] = value
        }

        fun getValue(id: Int): Any? = values[id]
    }

    /** The incidents reported, session id and type, oldest first. */
    class IncidentRepository {
        val incidents: MutableList<Pair<String, CrashType>> = CopyOnWriteArrayList()

        fun reportIncident(sessionId: String, type: CrashType) {
            incidents.add(sessionId to type)
        }
    }

    private val watcherRegistry = WatcherRegistry()
    private val featureStore = FeatureStore()
    private val incidentRepository = IncidentRepository()
    @get:JvmName("lazyReproSettings")
    private val reproSettings by lazy { ReproSettings() }

    @JvmStatic
    fun getInstance(): ApplicationState = this

    @JvmStatic
    fun getWatcherRegistry(): WatcherRegistry = watcherRegistry

    /** The registry the cleansing consents go to. */
    @JvmStatic
    fun getCleansingHandler(): WatcherRegistry = watcherRegistry

    @JvmStatic
    fun getFeatureStore(): FeatureStore = featureStore

    @JvmStatic
    fun getIncidentRepository(): IncidentRepository = incidentRepository

    @JvmStatic
    fun getReproSettings(): ReproSettings = reproSettings

    internal val crashReportMapper: CrashReportMapper
        get() = CrashReportMapper

    // The crash uploader's name for the incident store
    internal val crashRepository: IncidentRepository
        get() = incidentRepository

    /** The crash listener, null until one is set. */
    @JvmStatic
    var channelListener: Lazy<Any?> = lazyOf(null)
}
