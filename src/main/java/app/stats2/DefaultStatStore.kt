/*
 * Persists DefaultStat records as a set of Gson JSON strings in SharedPreferences, alongside a
 * stat count and a last-sent time. Every write reads the whole set through getStats, changes it in
 * memory and rewrites the set. The synchronized methods and updateLastSentAt2 all lock the store
 * instance, so these read-modify-write cycles do not interleave. getStats decodes each entry by
 * its "type" field and keeps only connection, API result and local cache event stats.
 */
package app.stats2

import android.content.Context
import android.content.SharedPreferences
import app.gson.GsonHolder
import app.util2.AppUtils.getStringOrNull
import app.json.parseJsonObjectOrNull
import app.logging2.Logger2
import com.sendbird.android.internal.stats.ApiResultStat
import com.sendbird.android.internal.stats.DefaultStat
import com.sendbird.android.internal.stats.LocalCacheEventStat
import com.sendbird.android.internal.stats.WebSocketConnectionStat
import session.StoreFactory

class DefaultStatStore(context: Context) {
    private val preferencesLazy = lazy(StoreFactory(context, 3))

    val preferences: SharedPreferences
        get() = preferencesLazy.value as SharedPreferences

    @Synchronized
    fun appendStat(stat: DefaultStat) {
        Logger2.logDebug("appendStat(stat: $stat)")

        val stats = getStats().plus(stat)
        // The count comes from its own stored value plus one, not from the size of the rewritten
        // set; for example, a stored count of 4 becomes 5.
        val statCount = preferences.getInt(PREFERENCE_KEY_STAT_COUNT, 0) + 1

        preferences.edit().apply {
            putStringSet(
                PREFERENCE_KEY_STATS,
                stats.map { GsonHolder.gson.toJson(it) }.filterNotNull().toSet()
            )
            putInt(PREFERENCE_KEY_STAT_COUNT, statCount)
            apply()
        }
    }

    @Synchronized
    fun clearAll() {
        Logger2.logDebug("clearAll()")
        // Wipes the stats, the count and the last-sent time alike, unlike clearStats, which keeps
        // the last-sent time.
        preferences.edit().clear().apply()
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatEventType>) {
        Logger2.logDebug("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")

        // An empty allowed set removes every stat and, through replaceStats, resets the count to
        // 0.
        val stats = getStats()
            .filter { allowedStatTypes.contains(it.type) }
        replaceStats(stats)
    }

    @Synchronized
    fun clearStats() {
        Logger2.logDebug("clearStats()")

        preferences.edit().apply {
            remove(PREFERENCE_KEY_STATS)
            putInt(PREFERENCE_KEY_STAT_COUNT, 0)
            apply()
        }
    }

    /**
     * Takes no lock of its own; the writing methods call it while holding the store's lock.
     * Entries that are not JSON objects or carry no known type are dropped silently, while entries
     * that fail Gson decoding are logged and dropped.
     */
    fun getStats(): ArrayList<DefaultStat> {
        return preferences.getStringSet(PREFERENCE_KEY_STATS, mutableSetOf())
            .orEmpty()
            .toSet()
            .mapNotNull { value ->
                val json = value.parseJsonObjectOrNull() ?: return@mapNotNull null
                when (StatEventType.parseStatEventType(getStringOrNull("type", json))) {
                    null -> null

                    StatEventType.WS_CONNECT -> {
                        try {
                            GsonHolder.gson.fromJson(value, WebSocketConnectionStat::class.java)
                        } catch (ex: Exception) {
                            Logger2.logException(ex)
                            null
                        }
                    }

                    StatEventType.API_RESULT -> {
                        try {
                            GsonHolder.gson.fromJson(value, ApiResultStat::class.java)
                        } catch (ex: Exception) {
                            Logger2.logException(ex)
                            null
                        }
                    }

                    StatEventType.FEATURE_LOCAL_CACHE_EVENT -> {
                        // Only local cache event stat is implemented.
                        try {
                            GsonHolder.gson.fromJson(value, LocalCacheEventStat::class.java)
                        } catch (ex: Exception) {
                            Logger2.logException(ex)
                            null
                        }
                    }

                    // Stats of these two types may sit in the stored set but are never returned,
                    // so the next rewrite by a writer drops them.
                    StatEventType.FEATURE_LOCAL_CACHE -> return@mapNotNull null

                    StatEventType.NOTIFICATION_STATS -> return@mapNotNull null
                }
            } as ArrayList<DefaultStat>
    }

    @Synchronized
    fun replaceStats(stats: List<DefaultStat>) {
        preferences.edit().apply {
            putStringSet(
                PREFERENCE_KEY_STATS,
                stats.map { GsonHolder.gson.toJson(it) }.toSet()
            )
            // The count is reset to the list's size, keeping it in step with what replaceStats was
            // given.
            putInt(PREFERENCE_KEY_STAT_COUNT, stats.size)
            apply()
        }
    }

    companion object {
        private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
        private const val PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"
        private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"

        @JvmStatic
        fun updateLastSentAt2(store: DefaultStatStore): Unit =
            survey2.SurveyUtils.getNetworkTimeMillis().let { timestamp ->
                synchronized(store) {
                    Logger2.logDebug("updateLastSentAt()")

                    // The stored time only moves forward. A store with no saved time accepts any
                    // timestamp above Long.MIN_VALUE, and a stored 1000 against a timestamp of 900
                    // is left as it is. Network time is read before the lock is taken.
                    if (store.preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, Long.MIN_VALUE) < timestamp) {
                        store.preferences.edit()
                            .putLong(PREFERENCE_KEY_LAST_SENT_AT, timestamp)
                            .apply()
                    }
                }
            }
    }
}
