/*
 * Groups a measurement service's worker thread, stored preferences and server-set flags, each made
 * once per service. The scheduler's handler posts tasks onto its own started HandlerThread. The
 * preferences read and write the stored campaign parameter and its time in one private
 * SharedPreferences file. Config answers a flag with the value set for it, or else its default.
 */
package app.measurement

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/**
 * The measurement service: its worker thread (scheduler), its stored preferences and its config.
 */
class MeasurementService(context: Context) {
    /**
     * Runs the service's work on one worker thread.
     */
    class Scheduler {
        /**
         * The thread is started here so that its looper exists before the Handler below is bound
         * to it.
         */
        private val thread = HandlerThread("Measurement Worker").apply { start() }
        private val handler = Handler(thread.looper)

        @JvmField
        var initialized = true

        fun post(task: Runnable) {
            handler.post(task)
        }

        /**
         * Throws IllegalStateException on any thread whose looper is not this worker's, such as
         * the main thread.
         */
        fun checkOnWorkerThread() {
            check(Looper.myLooper() == thread.looper) { "Call expected from worker thread" }
        }
    }

    /**
     * A long kept under a key.
     */
    class LongValue(private val preferences: SharedPreferences, private val key: String, private val default: Long) {
        fun read(): Long = preferences.getLong(key, default)

        fun update(value: Long) {
            // apply updates the in-memory copy at once and writes to disk in the background, so a
            // read() right after sees the new value.
            preferences.edit().putLong(key, value).apply()
        }
    }

    /**
     * A string kept under a key.
     */
    class StringValue(private val preferences: SharedPreferences, private val key: String) {
        fun read(): String? = preferences.getString(key, null)

        fun update(value: String?) {
            // Writing null removes the key, so a later read() gives null again.
            preferences.edit().putString(key, value).apply()
        }
    }

    /**
     * The service's stored values.
     */
    class Preferences(preferences: SharedPreferences) {
        @JvmField val storedUri = StringValue(preferences, "stored_tcf_param")
        @JvmField val storedUriTime = LongValue(preferences, "stored_tcf_param_time", 0L)

        @JvmField
        var initialized = true
    }

    /**
     * Flag values set from the server; a flag not set gives its default.
     */
    class Config {
        private val values = HashMap<String, Long>()

        fun set(flag: ConfigFlags.Flag, value: Long) {
            values[flag.name] = value
        }

        /**
         * A value set for the flag wins; with none set, STORED_PARAMETERS_MAX_AGE gives its
         * default of 86_400_000 ms.
         */
        fun getLong(appId: String?, flag: ConfigFlags.Flag): Long = values[flag.name] ?: flag.defaultValue
    }

    @JvmField
    val scheduler = Scheduler()

    @JvmField
    val preferences = Preferences(context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE))

    @JvmField
    val config = Config()

    /**
     * Volatile so that a change made through setDisabled on one thread is seen by isDisabled on
     * another.
     */
    @Volatile
    private var disabled = false

    fun setDisabled(value: Boolean) {
        disabled = value
    }

    fun isDisabled(): Boolean = disabled

    companion object {
        @JvmStatic
        fun checkScheduler(scheduler: Scheduler?) {
            checkNotNull(scheduler) { "Component not created" }
        }

        @JvmStatic
        fun checkComponent(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }

        @JvmStatic
        fun checkInitialized(logger: MeasurementLogger?) {
            checkNotNull(logger) { "Component not created" }
        }
    }
}
