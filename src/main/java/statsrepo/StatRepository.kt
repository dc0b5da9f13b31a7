package statsrepo

import app.stats2.StatConfig
import app.stats2.StatState
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.BaseStat

/**
 * Keeps the stats of one collector until they are sent, and says when they should be.
 */
interface StatRepository {
    fun saveStat(state: StatState, stat: BaseStat): Boolean

    fun filterStats(allowedStatTypes: Set<*>)

    fun onStatStatusChanged(state: StatState, config: StatConfig?)

    fun onStatsCleared()

    fun onStatsSent(sentStats: List<*>, e: SendbirdException?)

    fun loadStatsFromStorage()

    fun shouldAppendStatAsJson(config: StatConfig, fromAuth: Boolean): Boolean

    fun takeStats(count: Int): List<*>

    /** Releases what the store holds open, at the chat client's teardown; a store with nothing open does nothing. */
    fun close() {}
}
