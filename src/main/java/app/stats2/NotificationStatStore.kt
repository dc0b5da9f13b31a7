/*
 * Persists NotificationStat records as a set of Gson JSON strings in SharedPreferences, with a
 * last-sent time and no count. Writers read the full set via getStats, edit it in memory and
 * rewrite it while holding the store's lock, which updateLastSentAt3 shares through
 * synchronized(store). getStats decodes only entries whose "type" is NOTIFICATION_STATS.
 */
package app.stats2

import android.content.Context
import android.content.SharedPreferences
import app.gson.GsonHolder
import app.util2.AppUtils.getStringOrNull
import app.json.parseJsonObjectOrNull
import app.logging2.Logger2
import com.sendbird.android.internal.stats.NotificationStat
import session.StoreFactory

class NotificationStatStore(context: Context) {
    private val preferencesLazy = lazy(StoreFactory(context, 4))

    val preferences: SharedPreferences
        get() = preferencesLazy.value as SharedPreferences

    @Synchronized
    fun appendStat(stat: NotificationStat) {
        Logger2.logDebug("appendStat(stat: $stat)")

        // Because the set holds strings, a stat whose JSON matches an existing entry adds nothing
        // new.
        val stats = getStats().plus(stat)

        preferences.edit().apply {
            putStringSet(
                PREFERENCE_KEY_STATS,
                stats.map { GsonHolder.gson.toJson(it) }.filterNotNull().toSet()
            )
            apply()
        }
    }

    @Synchronized
    fun clearAll() {
        Logger2.logDebug("clearAll()")
        // Also erases the last-sent time, which clearStats leaves in place.
        preferences.edit().clear().apply()
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatEventType>) {
        Logger2.logDebug("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")

        // getStats yields only NOTIFICATION_STATS entries, so this keeps all of them when that
        // type is allowed and none otherwise.
        val stats = getStats()
            .filter { allowedStatTypes.contains(it.type) }
        replaceStats(stats)
    }

    @Synchronized
    fun clearStats() {
        Logger2.logDebug("clearStats()")
        preferences.edit()
            .remove(PREFERENCE_KEY_STATS)
            .apply()
    }

    /**
     * Takes no lock of its own; the writing methods call it while holding the store's lock.
     * Entries that are not JSON objects, or whose type is unknown or another kind, are dropped
     * without logging; a Gson failure is logged and the entry dropped.
     */
    fun getStats(): ArrayList<NotificationStat> {
        return preferences.getStringSet(PREFERENCE_KEY_STATS, mutableSetOf())
            .orEmpty()
            .toSet()
            .mapNotNull { value ->
                val json = value.parseJsonObjectOrNull() ?: return@mapNotNull null
                when (StatEventType.parseStatEventType(getStringOrNull("type", json))) {
                    null -> null

                    StatEventType.WS_CONNECT -> return@mapNotNull null

                    StatEventType.API_RESULT -> return@mapNotNull null

                    StatEventType.FEATURE_LOCAL_CACHE_EVENT -> return@mapNotNull null

                    StatEventType.FEATURE_LOCAL_CACHE -> return@mapNotNull null

                    StatEventType.NOTIFICATION_STATS -> {
                        try {
                            GsonHolder.gson.fromJson(value, NotificationStat::class.java)
                        } catch (ex: Exception) {
                            Logger2.logException(ex)
                            null
                        }
                    }
                }
            } as ArrayList<NotificationStat>
    }

    @Synchronized
    fun replaceStats(stats: List<NotificationStat>) {
        preferences.edit().apply {
            putStringSet(
                PREFERENCE_KEY_STATS,
                stats.map { GsonHolder.gson.toJson(it) }.toSet()
            )
            apply()
        }
    }

    companion object {
        private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
        private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"

        @JvmStatic
        fun updateLastSentAt3(store: NotificationStatStore): Unit =
            survey2.SurveyUtils.getNetworkTimeMillis().let { timestamp ->
                synchronized(store) {
                    Logger2.logDebug("updateLastSentAt()")

                    // Only a later timestamp replaces the stored one, so a clock reading earlier
                    // than the last send leaves it untouched. The Long.MIN_VALUE default lets the
                    // first recorded send through.
                    if (store.preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, Long.MIN_VALUE) < timestamp) {
                        store.preferences.edit()
                            .putLong(PREFERENCE_KEY_LAST_SENT_AT, timestamp)
                            .apply()
                    }
                }
            }
    }
}
