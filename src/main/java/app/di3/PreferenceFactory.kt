package app.di3

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import app.channel.sync.PrefProperty
import app.channel.sync.PreferencesStore
import app.mirazo.CallExtendedClickListener
import kotlin.properties.ReadWriteProperty
import renlatro.CrashListener
import kotlin.reflect.KProperty

/**
 * Service locator of the SDK core: its application context, its preference files, and the
 * preference-backed properties of the feature settings (stored in the core "instabug" file).
 */
object PreferenceFactory {

    /** Set when the SDK is built; the preference properties read nothing before that. */
    @JvmStatic
    @Volatile
    var context: Context? = null

    private val stores = HashMap<String, PreferencesStore>()

    /** The screen-capture settings the capture pipeline reads. */
    @JvmField
    val settings: capturesettings.CaptureSettings = capturesettings.CaptureSettingsImpl()

    /** The ids of the views left out of screenshots. */
    @JvmField
    var captureOptions: IntArray = IntArray(0)

    /** The store of the named preferences file, opened once per name. */
    @JvmStatic
    fun getPreferences(context: Context, name: String): PreferencesStore =
        synchronized(stores) {
            stores.getOrPut(name) { PreferencesStore(context.applicationContext ?: context, name) }
        }

    /** The core preferences file; the SDK must be built (context set) before it is asked for. */
    @JvmStatic
    fun getPreferences(): SharedPreferences =
        corePreferences() ?: throw IllegalStateException("SDK context not set")

    private fun corePreferences(): SharedPreferences? =
        context?.let { getPreferences(it, PreferencesStore.CORE_PREFS) }

    /**
     * A property stored under key in the core file, read once and cached; a write updates the
     * cache and the file.
     */
    class CorePreference<T>(key: String, defaultValue: T) : ReadWriteProperty<Any?, T> {
        val property: PrefProperty = object : PrefProperty(key, defaultValue) {
            override fun getPreferences(): SharedPreferences? = corePreferences()
        }

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            this.property.getValue(thisRef, property) as T

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.property.setValue(thisRef, property, value)
        }

        /** Back to the default, and the stored value removed. */
        fun reset() = property.reset()
    }

    @JvmStatic
    fun <T> preference(defaultValue: T, key: String): CorePreference<T> = CorePreference(key, defaultValue)

    @JvmStatic
    fun <T> createPreference(defaultValue: T, key: String): CorePreference<T> = CorePreference(key, defaultValue)

    @JvmStatic
    fun <T> createPreference(keyAndDefault: Pair<String, T>): CorePreference<T> =
        CorePreference(keyAndDefault.first, keyAndDefault.second)

    @JvmStatic
    fun <T> a(defaultValue: T, key: String): CorePreference<T> = CorePreference(key, defaultValue)

    @JvmStatic
    fun booleanPreference(defaultValue: Boolean, key: String): CorePreference<Boolean> = CorePreference(key, defaultValue)

    // Short-name creation: a core preference property, or a named preferences file
    @JvmStatic
    fun <T> create(defaultValue: T, key: String): CorePreference<T> = CorePreference(key, defaultValue)

    @JvmStatic
    fun create(context: Context, name: String): PreferencesStore = getPreferences(context, name)

    // The click targets registered for tracked fragments
    @JvmStatic
    val clickListener: Lazy<Any> = lazy { CallExtendedClickListener() }

    // The repro steps' ids: one shared generator, each id taken once
    @JvmStatic
    fun getInstance(): PreferenceFactory = this

    @JvmField
    val idGenerator = IdGenerator()

    class IdGenerator {
        private val next = java.util.concurrent.atomic.AtomicLong()

        /** The next id, as text: "1", "2", ... in this process. */
        fun nextId(): String = next.incrementAndGet().toString()
    }

    // Whether the repro steps are captured: the SDK switch forwarded by its listener (on until turned off)
    @Volatile
    var isEnabled: Boolean = true

    // The crash parts registered to be told of the preferences (crash setup's listener)
    val listeners = ArrayList<CrashListener>()

    fun instance(): PreferenceFactory = this

    fun register(listener: CrashListener) {
        synchronized(listeners) { if (listener !in listeners) listeners.add(listener) }
    }

    // A repro step logged by its type, label and details (a tab selected): kept by the steps manager while it captures
    fun logEvent(stepType: String, label: String?, details: String?) {
        app.repro3.UserStepsManager.instance?.addStep(stepType, label, details)
    }

    // The private-view capture: the view kinds it is asked for, and what wraps each root view for the capture filters
    @JvmStatic
    @Volatile
    var viewTypes: Any? = null

    @JvmStatic
    lateinit var analyzerFactory: ViewAnalyzerFactory

    fun interface ViewAnalyzerFactory {
        fun analyze(view: View): Any
    }
}
