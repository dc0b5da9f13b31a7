package app.statsrepo

import app.stats2.StatConfig
import app.stats2.StatState
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.LocalCacheStat

/**
 * Stored chat stats: saved while collection allows, offered for sending when the config says they
 * may go, and dropped once sent or no longer allowed.
 */
interface StatRepository {
    fun getStats(limit: Int): List<LocalCacheStat>

    fun saveStats(state: StatState, stat: BaseStat): Boolean

    fun isSendable(config: StatConfig, isForced: Boolean): Boolean

    fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?)

    fun onStatStatusChanged(state: StatState, configs: StatConfig)

    fun clearDisallowedStats(allowedStatTypes: Set<Any?>)

    fun clearAll()
}
