package app.stats2

import android.content.Context
import app.logging2.Logger2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.NotificationStat
import statsrepo.StatRepository

/**
 * The notification collector's stats: kept in [NotificationStatStore] (so they survive restarts),
 * offered for sending once there are more than the config's lower threshold, and dropped once sent,
 * disallowed or disabled.
 */
class NotificationStatRepository(context: Context) : StatRepository {
    private val store = NotificationStatStore(context)

    /** Only notification stats are kept, and nothing while collection is disabled. */
    override fun saveStat(state: StatState, stat: BaseStat): Boolean {
        if (stat !is NotificationStat || state == StatState.DISABLED) return false
        store.appendStat(stat)
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun filterStats(allowedStatTypes: Set<*>) {
        store.clearDisallowedStats(allowedStatTypes as Set<StatEventType>)
    }

    override fun onStatStatusChanged(state: StatState, config: StatConfig?) {
        if (state == StatState.DISABLED) store.clearAll()
    }

    override fun onStatsCleared() {
        store.clearStats()
    }

    /** Sent stats leave the store and the last-sent time moves on; a failed send keeps them. */
    override fun onStatsSent(sentStats: List<*>, e: SendbirdException?) {
        Logger2.logDebug("onStatsSent(stats: ${sentStats.size}, e: $e)")
        if (e != null) return
        // Matched by content: the sent stats were read back from the store, not kept.
        val sent = sentStats.map { (it as BaseStat).toJson() }.toSet()
        store.replaceStats(store.getStats().filterNot { it.toJson() in sent })
        NotificationStatStore.updateLastSentAt3(store)
    }

    /** The store is read on each use, so there is nothing to load ahead. */
    override fun loadStatsFromStorage() {
    }

    override fun shouldAppendStatAsJson(config: StatConfig, fromAuth: Boolean): Boolean =
        store.getStats().size > config.lowerThreshold

    override fun takeStats(count: Int): List<*> = store.getStats().take(count)
}
