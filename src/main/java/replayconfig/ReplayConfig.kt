package replayconfig

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * Session-replay settings kept in preferences; lastSyncTime is when replay logs were last sent.
 */
class ReplayConfig(preferences: SharedPreferences?) {
    /**
     * A long setting stored under its property's name.
     */
    class LongPreference(private val preferences: SharedPreferences?, private val default: Long) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Long =
            preferences?.getLong(property.name, default) ?: default

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
            preferences?.edit()?.putLong(property.name, value)?.apply()
        }

        fun setValue(value: Long, property: KProperty<*>) = setValue(null, property, value)
    }

    @JvmField
    val lastSyncTime = LongPreference(preferences, 0L)

    var replayLastSyncTime: Long by lastSyncTime

    companion object {
        /**
         * The delegated properties by index; the replay config delegates only its last-sync time, at
         * index 14 as its callers read it.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = Array(15) { ReplayConfig::replayLastSyncTime }
    }
}
