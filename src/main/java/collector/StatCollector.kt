package collector

import app.request.CommandResult
import app.request.RequestResult
import app.stats2.StatConfig
import app.stats2.StatConfigType
import app.stats2.StatState
import com.sendbird.android.internal.stats.BaseStat
import statsrepo.StatRepository
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Collects the stats of one config type in its repository and flushes them through onFlushed on its own
 * worker, one flush at a time.
 */
class StatCollector(
    @JvmField val type: StatConfigType,
    @JvmField val holder: StatRepository,
    private val onFlushed: (List<BaseStat>) -> RequestResult,
    private val flushAll: Boolean,
) {
    // A collector over a repository of the daily records' shape
    constructor(
        type: StatConfigType,
        repository: app.statsrepo.StatRepository,
        onFlushed: (List<BaseStat>) -> RequestResult,
        flushAll: Boolean,
    ) : this(type, StatRepositoryAdapter(repository), onFlushed, flushAll)

    @JvmField
    val isFlushing = AtomicBoolean(false)

    @JvmField
    val worker: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    // The chat client's teardown names: the collector's config type, its worker and its store
    val key: StatConfigType get() = type
    val executor: ScheduledExecutorService get() = worker
    val store: StatRepository get() = holder

    @Volatile
    private var state: StatState = StatState.PENDING

    fun append(stat: BaseStat): Boolean = holder.saveStat(state, stat)

    fun loadFromCache() {
        holder.loadStatsFromStorage()
    }

    fun onStateChanged(newState: StatState) {
        state = newState
        holder.onStatStatusChanged(newState, null)
    }

    /**
     * New session rules: stats saved while pending are re-evaluated against the current state.
     */
    fun onFlushCriteriaChanged(sessionInfo: Any?) {
        holder.onStatStatusChanged(state, null)
    }

    // The stats the collector holds, as a buffer its owner can flush at once
    @JvmField
    val buffer = Buffer()

    inner class Buffer {
        /** Sends every held stat now, whatever the batch size, and tells the repository the outcome. */
        fun flush() {
            val stats = holder.takeStats(Int.MAX_VALUE).filterIsInstance<BaseStat>()
            if (stats.isEmpty()) return
            val result = onFlushed(stats)
            holder.onStatsSent(stats, (result as? CommandResult)?.error)
        }
    }

    /**
     * Drops stats of types not allowed, sends at most maxBatchSize of the rest (all of them for a
     * flushAll collector), and tells the repository what was sent or why not.
     */
    fun flushStats(allowedStatTypes: Set<*>, config: StatConfig) {
        try {
            holder.filterStats(allowedStatTypes)
            val stats = holder.takeStats(if (flushAll) Int.MAX_VALUE else config.maxBatchSize).filterIsInstance<BaseStat>()
            if (stats.isEmpty()) return
            val result = onFlushed(stats)
            holder.onStatsSent(stats, (result as? CommandResult)?.error)
        } finally {
            isFlushing.set(false)
        }
    }
}
