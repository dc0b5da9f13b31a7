/*
 * Stores daily record stats as Gson JSON in SharedPreferences, one entry per stat key. upsert
 * merges a new stat into the stored one, and markDeleted writes a marker that turns later upserts
 * for that key into no-ops; both lock the store instance.
 */
package app.stats2

import android.content.Context
import android.content.SharedPreferences
import app.capture.CaptureUtils
import app.gson.GsonHolder
import com.sendbird.android.internal.stats.DailyRecordStat
import session.StoreFactory

class DailyRecordStore(context: Context) {
    private val preferencesLazy = lazy(StoreFactory(context, 2))

    val preferences: SharedPreferences
        get() = preferencesLazy.value as SharedPreferences

    @Synchronized
    fun markDeleted(stats: List<Any?>) {
        // Entries that are not DailyRecordStat are ignored, and repeated keys collapse into one
        // write.
        val keys = stats
            .filterIsInstance<DailyRecordStat>()
            .map { it.key }
            .toSet()

        with(preferences.edit()) {
            keys.forEach { key -> putString(key, DELETED) }
            apply()
        }
    }

    @Synchronized
    fun upsert(stat: DailyRecordStat) {
        // prevent inserting deleted daily record.
        val value = preferences.getString(stat.key, null)
        if (value == DELETED) return


        // If the stored text does not parse, or update gives null, the incoming stat is stored
        // unchanged.
        val result = if (value != null) {
            val localCacheStat = CaptureUtils.parseLocalCacheStat(value)
            localCacheStat?.update(stat)
        } else {
            stat
        } ?: stat

        preferences.edit()
            .putString(stat.key, GsonHolder.gson.toJson(result))
            .apply()

    }

    companion object {
        private const val DELETED = "deleted"
    }
}
