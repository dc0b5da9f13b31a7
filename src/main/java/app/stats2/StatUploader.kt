/*
 * Routes each stat to one of three collectors by its config type, decides when a collector may
 * flush, and uploads the flushed batches. append runs on the named executor: it adds the stat and
 * then calls sendStatsIfPossible, which schedules flushStats on the collector's worker after a
 * delay. The collector then calls back into onStatFlushed, which builds a request with a stored
 * device id and waits for the reply. Session commands set the shared state and the per-type
 * StatConfig values, and stats are sent only while the state is ENABLED. retryCount is reset on
 * login and on each success, and it moves the state to COLLECT_ONLY after more than 20 failures in
 * a row.
 */
package app.stats2

import collector.StatCollector
import app.stats2.NotificationStatRepository as o_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.LocalCacheEventStat
import command.Command
import concurrency.isAlive
import concurrency.submitIfAlive
import concurrency.tryToSchedule
import app.lambda.SessionContext
import app.stats.DailyStatRepository
import chat.commands.LogoutCommand
import chat.commands.PauseEvent
import chat.commands.SessionEvent
import app.task.CommandHandler
import logging.Logger
import app.chat.command.LoginSessionCommand
import app.datetime.MiscUtils
import statistics.NotificationStatisticsRequest
import statistics.StatisticsRequest
import sendbird.chat.ChatInitializer
import utils.CompletedFuture
import app.request.CommandResult as Failure
import app.request.RequestResult
import utils.StatTypeRegistry
import app.wrapper.MultiPurposeHolder
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal class StatUploader(private val context: SessionContext) : CommandHandler {
    /**
     * Every StatEventType listed under any registry key, merged into one set; each send check uses
     * a copy of it as the flush filter.
     */
    private val allowedStatTypes: Set<StatEventType> = StatTypeRegistry.statTypesByKey.values.flatten().toSet()
    val executor: ExecutorService = MiscUtils.createNamedExecutor("st-bw")
    /**
     * Lazy, so the store opens only when the first batch is uploaded.
     */
    private val preferences by lazy { StatPreferences(context.initParams.context) }
    /**
     * Counts failed uploads in a row across all three collectors, so a failure of any type counts
     * toward the same limit.
     */
    private val retryCount: AtomicInteger = AtomicInteger(0)

    /**
     * Starts as PENDING, so nothing is sent before login. The JvmName keeps the generated setter
     * from clashing with the setState method below.
     */
    @set:JvmName("assignState")
    internal var state = StatState.PENDING

    /**
     * These StatConfig objects are changed in place at login, so the map itself never changes.
     * DAILY starts with a batchLimit of 86400 seconds.
     */
    private val statConfigs = mapOf(
            StatConfigType.DEFAULT to StatConfig(),
            StatConfigType.DAILY to StatConfig(batchLimit = TimeUnit.DAYS.toSeconds(1)),
            StatConfigType.NOTIFICATION to StatConfig()
    )

    /**
     * Each collector has its own storage and the same onStatFlushed callback; the boolean flag is
     * true only for DAILY.
     */
    internal val statCollectors: Map<StatConfigType, StatCollector> = mapOf(
            StatConfigType.DAILY to StatCollector(StatConfigType.DAILY,
                            DailyStatRepository(context.initParams.context),
                            ::onStatFlushed, true),
            StatConfigType.DEFAULT to StatCollector(StatConfigType.DEFAULT,
                            MultiPurposeHolder(context.initParams.context, 26),
                            ::onStatFlushed, false),
            StatConfigType.NOTIFICATION to StatCollector(StatConfigType.NOTIFICATION,
                            o_2(context.initParams.context),
                            ::onStatFlushed, false)
    )

    // The collectors as the chat client's teardown reads them
    val collectors: Map<StatConfigType, StatCollector> get() = statCollectors

    init {
        // Load the cached stat data after initialization.
        executor.submitIfAlive(Callable {
            // Restores the stats each collector had stored, on the executor rather than on the
            // caller's thread.
            statCollectors.values.forEach { it.loadFromCache() }
        })
    }

    /**
     * The returned Future holds false when the stat is dropped: a local-cache event while caching
     * is off, no collector for its type, or submitIfAlive returning null. It holds true once the
     * stat is added and the send check has run.
     */
    fun append(stat: BaseStat): Future<*> {
        Logger.logFormatted("append(stat: $stat) state: $state")
        if (stat is LocalCacheEventStat && !context.useLocalCaching.get()) {
            // Ignore this stat with the state disabled by `useLocalCaching` option.
            Logger.logFormatted("ignoring local cache event stat because useLocalCache is false.")
            return CompletedFuture(false)
        }

        return executor.submitIfAlive(Callable {
            val statConfigType = stat.type.statConfigType
            val collector = statCollectors[statConfigType] ?: return@Callable false
            collector.append(stat)
            // Passing true lets the new stat count toward the threshold, and the null delay asks
            // for a random wait.
            sendStatsIfPossible(getStatConfig(statConfigType), collector, true, null)
            true
        }) ?: CompletedFuture(false)
    }

    /**
     * A type missing from the map gets a new default config, and login never updates it.
     */
    internal fun getStatConfig(type: StatConfigType) = statConfigs[type] ?: StatConfig()

    /**
     * Try sending stats if possible.
     */
    internal fun sendStatsIfPossible(
            statConfig: StatConfig,
            collector: StatCollector,
            sendByThreshold: Boolean,
            delayMillis: Long?
    ) {
        Logger.d(">> sendStatsIfPossible() state: $state, statConfig: $statConfig, delayMs: $delayMillis")
        // Any state other than ENABLED, COLLECT_ONLY included, keeps stats in the collector and
        // schedules nothing.
        if (state != StatState.ENABLED) {
            return
        }

        val statTypeFilter = allowedStatTypes.toMutableSet()
        // Locking the collector makes the sendable check and the isFlushing flip one step for that
        // collector, so at most one flush per collector is scheduled at a time.
        synchronized(collector) {
            Logger.logFormatted(">> StatCollectorContractImpl::trySendStats(${collector.type}).")
            val isSendable = collector.holder.shouldAppendStatAsJson(statConfig, sendByThreshold)
            Logger.logFormatted(">> StatCollectorContractImpl::trySendStats(${collector.type}), isFlushing: ${collector.isFlushing.get()}, isSendable: $isSendable")

            // Flush only one at a time.
            if (isSendable && !collector.isFlushing.getAndSet(true)) {
                // A given delay is used as it is. Otherwise the code picks a whole number of
                // seconds in 0..maxDelaySeconds; with a maximum of 3, the delay is 0, 1000, 2000
                // or 3000 ms.
                val randomDelayMs = (delayMillis ?: (0..statConfig.maxDelaySeconds).random() * 1000)
                Logger.logFormatted("sendStats() sendWorker: ${collector.worker.isAlive}, randomDelayMs: $randomDelayMs")
                collector.worker.tryToSchedule(Runnable {
                    collector.flushStats(statTypeFilter, statConfig)
                }, randomDelayMs, TimeUnit.MILLISECONDS)
            }
        }
    }

    /**
     * Uses the same lock as onStatFlushed, so a state change cannot land in the middle of an
     * upload's checks. Collectors are told on the executor, and only when the value really
     * changes.
     */
    @Synchronized
    internal fun setState(newState: StatState) {
        val isChanged = state != newState
        state = newState

        if (isChanged) {
            executor.submitIfAlive(Callable {
                statCollectors.values.forEach { it.onStateChanged(newState) }
            })
        }
    }

    /**
     * handleCompletely runs after every command, including commands that match no branch.
     */
    override fun handleCommand(command: Command, handleCompletely: () -> Unit) {
        when {
            command is PauseEvent -> {
                // A pause stops sending until the next login sets the state again.
                setState(StatState.PENDING)
            }

            command is SessionEvent -> {
                Logger.logFormatted("onAuthenticated. state: $state")
                // After authentication, each collector reloads its stored stats and is checked
                // without the threshold and with a random delay; nothing is sent unless the state
                // is already ENABLED.
                executor.submitIfAlive(Callable {
                    statCollectors.forEach { (statConfigType, collector) ->
                        collector.loadFromCache()
                        sendStatsIfPossible(getStatConfig(statConfigType), collector, false, null)
                    }
                })
            }

            command is LoginSessionCommand -> {
                val sessionInfo = command.sessionState.sessionInfo
                val statTypes = sessionInfo.getStatTypes()
                setState(
                        when {
                            // The state becomes DISABLED when none of the session's stat types is
                            // a registry key, even if statsEnabled is set. Otherwise statsEnabled
                            // chooses between ENABLED and COLLECT_ONLY.
                            statTypes.intersect(StatTypeRegistry.statTypesByKey.keys).isEmpty() -> StatState.DISABLED
                            sessionInfo.statsEnabled -> StatState.ENABLED
                            else -> StatState.COLLECT_ONLY
                        }
                )

                // Reset retryCount whenever session changed.
                retryCount.set(0)

                executor.submitIfAlive(Callable {
                    statCollectors.values.forEach { it.onFlushCriteriaChanged(sessionInfo) }
                })

                // Copies the server's values for each known type, looked up by the type's value
                // string. A type the session leaves out keeps its earlier values.
                statConfigs.forEach { (statConfigType, statConfig) ->
                    command.sessionState.statConfigs[statConfigType.value]?.let {
                        statConfigs[statConfigType]?.apply {
                            threshold = it.threshold
                            batchLimit = it.batchLimit
                            intervalMillis = it.intervalMillis
                            retryLimit = it.retryLimit
                            maxDelaySeconds = it.maxDelaySeconds
                        }
                    }
                }
            }

            command is LogoutCommand -> {
                setState(StatState.DISABLED)
            }
        }

        handleCompletely()
    }

    /**
     * Runs under the uploader lock, so uploads from different collectors go one after another, and
     * each upload blocks on get() until the queue answers. The false passed with each Failure is
     * also returned when nothing is sent because the state is not ENABLED.
     */
    private fun onStatFlushed(stats: List<BaseStat>): RequestResult {
        synchronized(this) {
            Logger.d(">> onStatFlushed() stats: ${stats.size}, retryCount: $retryCount")

            return when {
                // stats is disabled
                state != StatState.ENABLED -> Failure(SendbirdException(
                        "The upload request failed due to the state is not enabled",
                        800220
                ), false)
                // Each failed send adds 1 to the count. After 21 failures in a row the count is
                // 21, which is more than 20, so the next flush moves to COLLECT_ONLY without
                // sending.
                retryCount.get() > 20 -> {
                    setState(StatState.COLLECT_ONLY)
                    Failure(SendbirdException(
                            "The upload request failed due to the retry count being exceeded.",
                            800270
                    ), false)
                }
                else -> {
                    // The batch must not be empty, because first() throws on an empty list. Its
                    // first stat alone decides the request kind for the whole list.
                    val statConfigType = stats.first().type.statConfigType
                    val statPreference = preferences.preferences
                    // The device id is made once and stored with an asynchronous apply(); every
                    // later upload reuses it.
                    val deviceId = statPreference.getString("PREFERENCE_KEY_STAT_DEVICE_ID", null)
                            ?: UUID.randomUUID().toString().also { uuid ->
                                statPreference.edit().putString("PREFERENCE_KEY_STAT_DEVICE_ID", uuid).apply()
                            }

                    // NOTIFICATION batches use their own request type, and every other type uses
                    // StatisticsRequest.
                    val request = if (statConfigType == StatConfigType.NOTIFICATION)
                        NotificationStatisticsRequest(deviceId, ArrayList(stats.map { it.toJson() }))
                    else
                        StatisticsRequest(deviceId, ArrayList(stats.map { it.toJson() }))

                    val result = ChatInitializer.getChatMain(true).requestQueue()
                            .send(request, null).get() as RequestResult

                    if (result is Failure) {
                        // Error code 403200 also moves the state to COLLECT_ONLY; every failure
                        // adds a retry, and a success resets the count to 0.
                        if (result.error.code == 403200) {
                            setState(StatState.COLLECT_ONLY)
                        }
                        retryCount.incrementAndGet()
                    } else {
                        retryCount.set(0)
                    }

                    result
                }
            }
        }
    }

    // Static access to the flush step for function references made outside the class
    companion object {
        /**
         * The cast is not checked, so a list holding anything other than BaseStat fails only once
         * onStatFlushed uses the elements.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onStatFlushed2(uploader: StatUploader, stats: List<*>): RequestResult = uploader.onStatFlushed(stats as List<BaseStat>)
    }
}
