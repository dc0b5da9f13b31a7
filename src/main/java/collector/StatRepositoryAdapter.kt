package collector

import app.stats2.StatConfig
import app.stats2.StatState
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.BaseStat
import statsrepo.StatRepository

/**
 * A repository of the daily records' shape (app.statsrepo) as the collector drives one: each step
 * goes to that repository's own (saveStats, clearDisallowedStats, isSendable, getStats, ...). It
 * reads its store on demand, so there is nothing to load ahead.
 */
class StatRepositoryAdapter(private val repository: app.statsrepo.StatRepository) : StatRepository {
    override fun saveStat(state: StatState, stat: BaseStat): Boolean = repository.saveStats(state, stat)

    @Suppress("UNCHECKED_CAST")
    override fun filterStats(allowedStatTypes: Set<*>) {
        repository.clearDisallowedStats(allowedStatTypes as Set<Any?>)
    }

    override fun onStatStatusChanged(state: StatState, config: StatConfig?) {
        repository.onStatStatusChanged(state, config ?: StatConfig())
    }

    override fun onStatsCleared() {
        repository.clearAll()
    }

    override fun onStatsSent(sentStats: List<*>, e: SendbirdException?) {
        repository.onStatsSent(sentStats.filterIsInstance<BaseStat>(), e)
    }

    override fun loadStatsFromStorage() {
    }

    override fun shouldAppendStatAsJson(config: StatConfig, fromAuth: Boolean): Boolean =
        repository.isSendable(config, fromAuth)

    override fun takeStats(count: Int): List<*> = repository.getStats(count)
}
