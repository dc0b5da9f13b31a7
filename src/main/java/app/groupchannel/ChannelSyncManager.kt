/*
 * Tracks, for each ChannelOrder, which channel URLs the full channel-list sync has covered, and
 * runs ChannelSync query jobs and ChannelChangeLogsSync jobs, each on its own single-thread
 * executor. Synced URLs are persisted as comma-joined preference strings until setSyncCompleted2
 * marks the sync done, clears them and stops the query jobs. After that point, isSyncComplete
 * short-circuits URL tracking and query starts. For each order, the first cached channel under
 * ChannelOrderComparator is kept as the oldest, rebuilt under that order's lock. A query must be
 * registered with createChannelSync before startChannelSync2 can run it.
 */
package app.groupchannel

import app.channel.ChannelStorage
import app.channelsync.ChannelChangeLogsSync
import app.channelsync.ChannelSync
import app.channelsync.SyncState
import app.chat.ChannelOrder
import app.chat.GroupChannelListQuery
import app.chat.HiddenChannelFilter
import app.chat.MemberStateFilter
import app.chat.PublicChannelFilter
import app.chat.UnreadChannelFilter
import app.holder.SwitchingHolder
import app.lambda.SessionContext
import app.logging2.LogLevel2
import app.logging2.LogTag
import app.logging2.Logger2
import app.stats2.StatUploader
import chat.channel.GroupChannel
import chat.channel.SuperChannelFilter
import prefs.PreferenceAccessors
import com.telvavia.phone.advice.panchang.fragments.SwitchTaskRunnable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import keys.ChannelSyncKeys
import app.params.ChangeLogsParams
import app.channel.params.ChannelListParams
import prefs.AppPreferences
import threads.NamedThreadFactory
import common.ComponentTracer

internal class ChannelSyncManager constructor(
    val context: SessionContext,
    private val channelManager: ChannelManager,
    private val channelDataSource: ChannelStorage,
    private val statCollectorManager: StatUploader
) : ChannelSyncer {
    /**
     * The id is the fixed prefix followed by 10 random letters or digits. It is per instance, so
     * subscribe in startChannelSync2 and unsubscribe in stopChannelSync2 refer to the same
     * handler.
     */
    private val connectionHandlerId = "CSM_CONNECTION_HANDLER_ID_" + ('a'..'z').plus('A'..'Z').plus('0'..'9').let { chars ->
        generateSequence { chars.random() }.take(10).joinToString("")
    }
    /**
     * Minimum page size for sync queries. buildSyncQuery takes the larger of this and the caller's
     * limit: a limit of 20 becomes 40, while 100 stays 100.
     */
    private val channelQueryLimit = 40
    /**
     * Holds at most one query sync per order. createChannelSync replaces an entry only when its
     * lifeCycle is not RUNNING.
     */
    internal val channelQuerySyncs: ConcurrentHashMap<ChannelOrder, ChannelSync> = ConcurrentHashMap()
    /**
     * Holds one changelog sync per order. startChangelogsSync replaces entries that are not
     * CREATED or RUNNING, and a failed submit removes the entry.
     */
    internal val changelogSyncs: ConcurrentHashMap<ChannelOrder, ChannelChangeLogsSync> = ConcurrentHashMap()
    /**
     * Synced URLs per order. init seeds them from preferences for three orders, and
     * addSyncedChannels grows them.
     */
    private val orderChannelUrls: ConcurrentHashMap<ChannelOrder, MutableSet<String>> = ConcurrentHashMap()
    /**
     * Sort data of each order's first channel. Only updateOldestChannel writes it, and
     * getOldestChannelData reads it under the order's lock.
     */
    private val oldestChannels: ConcurrentHashMap<ChannelOrder, GroupChannelSortData2> = ConcurrentHashMap()
    /**
     * Orders whose query sync has been submitted. A failed submit removes the order, and
     * stopQuerySync2 empties the set.
     */
    private val querySyncOrders: MutableSet<ChannelOrder> = ConcurrentHashMap.newKeySet()
    /**
     * The flag is read from preferences on every access, so setSyncCompleted2 takes effect at
     * once. A missing value reads as false.
     */
    val isSyncComplete: Boolean
        get() = PreferenceAccessors.h(AppPreferences, "KEY_CHANNEL_SYNC_COMPLETE") ?: false


    // One lock per order, indexed by the order's numeric value.
    internal val orderLocks: List<Any> = ChannelOrder.values().map {
        // These are plain monitors. Each order's numValue must be a valid index here, because
        // orderLocks[order.numValue] throws otherwise.
        Any()
    }

    // What the changelog result callback reads and calls
    internal val channelCache: ChannelStorage get() = channelDataSource
    internal val syncedChannelUrls: ConcurrentHashMap<ChannelOrder, MutableSet<String>> get() = orderChannelUrls
    internal val statCollector: StatUploader get() = statCollectorManager

    /** The sync query's params for [order]: every filter ALL, empty and frozen channels in. */
    fun createSyncParams(order: ChannelOrder): ChannelListParams = ChannelListParams(order, true, true,
        true, SuperChannelFilter.ALL, PublicChannelFilter.ALL, UnreadChannelFilter.ALL, HiddenChannelFilter.ALL,
        MemberStateFilter.ALL, null, null, null, null, null, channelQueryLimit)

    /** After the synced urls of [order] changed: its oldest channel is found again. */
    fun onChannelsSynced(order: ChannelOrder) = updateOldestChannel(order)

    /**
     * If the sync is not complete, this restores the saved URL list of each of the three orders
     * and recomputes each order's oldest channel before any job starts.
     */
    init {
        ComponentTracer.trace("csyncm1")


        if (isSyncComplete) {
            Logger2.logDebugWithTag(LogTag.CHANNEL_SYNC, "Not loading any synced channel urls. sync is already complete.")
        } else {
            // An absent or empty value leaves the order unset. Duplicates collapse, so "a,b,a"
            // becomes {a, b}.
            PreferenceAccessors.k(AppPreferences, "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")?.takeIf { it.isNotEmpty() }?.let {
                val channelUrls = it.split(",")
                Logger2.logWithTag(LogTag.CHANNEL_SYNC, "last message : ${channelUrls.joinToString(prefix = "[", postfix = "]")}")
                orderChannelUrls[ChannelOrder.LATEST_LAST_MESSAGE] = channelUrls.toMutableSet()
            }

            ComponentTracer.trace("csyncm2")

            PreferenceAccessors.k(AppPreferences, "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")?.takeIf { it.isNotEmpty() }?.let {
                val channelUrls = it.split(",")
                Logger2.logWithTag(LogTag.CHANNEL_SYNC, "chronological : ${channelUrls.joinToString(prefix = "[", postfix = "]")}")
                orderChannelUrls[ChannelOrder.CHRONOLOGICAL] = channelUrls.toMutableSet()
            }

            ComponentTracer.trace("csyncm3")

            PreferenceAccessors.k(AppPreferences, "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")?.takeIf { it.isNotEmpty() }?.let {
                val channelUrls = it.split(",")
                Logger2.logWithTag(LogTag.CHANNEL_SYNC, "alpha: ${channelUrls.joinToString(prefix = "[", postfix = "]")}")
                orderChannelUrls[ChannelOrder.CHANNEL_NAME_ALPHABETICAL] = channelUrls.toMutableSet()
            }


            // Each recomputation holds that order's lock, which serializes it with
            // addSyncedChannels and getOldestChannelData for the same order.
            synchronized(orderLocks[ChannelOrder.LATEST_LAST_MESSAGE.numValue]) {
                updateOldestChannel(ChannelOrder.LATEST_LAST_MESSAGE)
            }
            synchronized(orderLocks[ChannelOrder.CHRONOLOGICAL.numValue]) {
                updateOldestChannel(ChannelOrder.CHRONOLOGICAL)
            }
            synchronized(orderLocks[ChannelOrder.CHANNEL_NAME_ALPHABETICAL.numValue]) {
                updateOldestChannel(ChannelOrder.CHANNEL_NAME_ALPHABETICAL)
            }


        }

        ComponentTracer.trace("csyncm2")
    }




    @Synchronized
    override fun stopChannelSync2() {
        Logger2.logDebugWithTag(LogTag.CHANNEL_SYNC, ">> ChannelSyncManager::stopChannelSync(). sync done: $isSyncComplete")
        stopQuerySync2()
        stopChangelogsSync2()
        context.socketManager.unsubscribe(connectionHandlerId)
    }

    fun addSyncedChannels(order: ChannelOrder, channelUrls: ArrayList<String>) {
        // Merges newly synced URLs into the order's set, persists the whole set, then recomputes
        // the oldest channel. Once the sync is complete, the method returns without doing
        // anything.
        val isSyncDone = isSyncComplete
        Logger2.logDebugWithTag(LogTag.CHANNEL_SYNC, "syncDone: $isSyncDone, order : $order, added : ${channelUrls.size}")


        if (isSyncDone) {
            return
        }


        // The set is copied and then stored as a whole instead of being mutated in place. Adding
        // [a, b] to {a} gives {a, b}.
        val channelUrlsSet = orderChannelUrls[order]?.toMutableSet() ?: mutableSetOf()
        channelUrlsSet.addAll(channelUrls)

        orderChannelUrls[order] = channelUrlsSet
        // Orders other than the two named here share the chronological key, and init reloads that
        // key only into CHRONOLOGICAL.
        val prefKey = when (order) {
            ChannelOrder.LATEST_LAST_MESSAGE -> {
                "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE"
            }
            ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> {
                "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL"
            }
            else -> {
                "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL"
            }
        }
        // Stored as one comma-joined string, the format that init splits on ",".
        PreferenceAccessors.q(AppPreferences, prefKey, channelUrlsSet.joinToString(","))


        synchronized(orderLocks[order.numValue]) {

            updateOldestChannel(order)


        }
    }

    /**
     * Builds a sync query from the caller's query. All filters are ALL, empty and frozen channels
     * are included, and the query resumes from the token stored for the order.
     */
    fun buildSyncQuery(channelQuery: GroupChannelListQuery): GroupChannelListQuery {
        val syncOrder = channelQuery.order
        val orderToken = PreferenceAccessors.k(AppPreferences, ChannelSyncKeys.syncTokenKey(syncOrder)) ?: ""
        val params = ChannelListParams(syncOrder, true, true,
            true, SuperChannelFilter.ALL, PublicChannelFilter.ALL, UnreadChannelFilter.ALL, HiddenChannelFilter.ALL,
            MemberStateFilter.ALL, null, null, null, null, null,
            channelQueryLimit.coerceAtLeast(channelQuery.limit))
        // Only the last-message order carries the chat-notification preference, and only the
        // metadata order carries the caller's metadata key filter.
        if (syncOrder == ChannelOrder.LATEST_LAST_MESSAGE) {
            params.includeChatNotifications = PreferenceAccessors.h(AppPreferences, "KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS") ?: false
        } else if (syncOrder == ChannelOrder.METADATA_VALUE_ALPHABETICAL) {
            params.metaDataOrderKeyFilter = channelQuery.metaDataOrderKeyFilter
        }
        val newChannelQuery = GroupChannelListQuery(context, channelManager, params)
        newChannelQuery.token = orderToken
        return newChannelQuery
    }

    /**
     * A new sync is always built, but it is stored only when no RUNNING sync holds the order. A
     * STOPPED or missing entry is overwritten.
     */
    @Synchronized
    fun createChannelSync(channelQuery: GroupChannelListQuery) {
        Logger2.logDebugWithTag(LogTag.CHANNEL_SYNC, "createChannelSync. query order: ${channelQuery.order}")
        val channelQuerySync = ChannelSync(context, channelManager, buildSyncQuery(channelQuery), ChannelSyncManager.CHANNEL_QUERY_SYNC_TASK_NAME + "_${channelQuery.order}")
        channelQuerySync.initialSync = false
        var sync = channelQuerySyncs[channelQuery.order]
        if (sync?.lifeCycle != SyncState.RUNNING) {
            Logger2.logDebugWithTag(LogTag.CHANNEL_SYNC, "set new channelSync for order: ${channelQuery.order}")
            channelQuerySyncs[channelQuery.order] = channelQuerySync
        }
    }

    /**
     * Waits for any updateOldestChannel on the same order that holds the lock. Returns null until
     * a URL of that order resolves to a cached group channel.
     */
    fun getOldestChannelData(order: ChannelOrder): GroupChannelSortData2? {
        synchronized(orderLocks[order.numValue]) {
            return oldestChannels[order]
        }
    }

    /**
     * Stops everything and exits if local caching is off or no user is logged in. Otherwise it
     * subscribes the reconnect handler and then does one of two things. It either resumes only the
     * changelog sync of the first completed order, or it starts every registered query sync, plus
     * changelog syncs when asked.
     */
    @Synchronized
    override fun startChannelSync2(changelogsSync: Boolean) {
        Logger2.logWithLevels(LogTag.CHANNEL_SYNC,
            LogLevel2.DEBUG to ">> ChannelSyncManager::startChannelSync(). useCache: ${context.useLocalCaching.get()}, userId: ${context.currentUser?.userId}",
            LogLevel2.INTERNAL to ">> ChannelSyncManager::startChannelSync(). useCache: ${context.useLocalCaching.get()}, disabled: false, userId: ${context.currentUser?.userId}")

        if (!context.useLocalCaching.get()) {
            stopChannelSync2()
            return
        }

        if (context.isLoggedOut()) {
            Logger2.logDebugWithTag(LogTag.CHANNEL_SYNC, "-- return (A user is not exists. Connection must be made first.)")
            stopChannelSync2()
            return
        }

        // On each connection, the handler restarts only the jobs whose lifeCycle is STOPPED.
        context.socketManager.subscribe(ConnectionHandler2 { userId, accessToken ->
            changelogSyncs.forEach { (order, changelogSync) ->
                if (changelogSync.lifeCycle == SyncState.STOPPED) {
                    startChangelogsSync(order)
                }
            }
            channelQuerySyncs.forEach { (order, channelQuerySync) ->
                if (channelQuerySync.lifeCycle == SyncState.STOPPED) {
                    startQuerySync2(channelQuerySync=channelQuerySync, order=order)
                }
            }
        }, connectionHandlerId, true)


        val preferences = AppPreferences.preferences
        // Null when the key was never written. In that case a completed sync without a saved order
        // still falls through to the per-order loop.
        val fastestCompletedOrderValue = if (preferences != null && preferences.contains("KEY_FASTEST_COMPLETED_ORDER")) {
            preferences.getInt("KEY_FASTEST_COMPLETED_ORDER", 0)
        } else {
            null
        }
        // A stored value that matches no order's numValue falls back to LATEST_LAST_MESSAGE.
        val fastestCompletedOrder = fastestCompletedOrderValue?.let { value ->
            ChannelOrder.values().firstOrNull { it.numValue == value } ?: ChannelOrder.LATEST_LAST_MESSAGE
        }

        // Once the sync is complete, only the changelog of the saved order is started, and no
        // query sync runs.
        if (isSyncComplete && fastestCompletedOrder != null) {

            if (changelogsSync) {
                startChangelogsSync(fastestCompletedOrder)
            }
            return
        }
        channelQuerySyncs.forEach { (order, channelQuerySync) ->
            Logger2.logDebugWithTag(LogTag.CHANNEL_SYNC, "order: $order, channelSync running: $channelQuerySync")


            // Submits when the order has not been submitted yet or its sync is not RUNNING. An
            // already submitted, RUNNING sync is left alone.
            if (!querySyncOrders.contains(order) || channelQuerySync.lifeCycle != SyncState.RUNNING) {
                startQuerySync2(channelQuerySync=channelQuerySync, order=order)
            }


            if (changelogsSync) {
                startChangelogsSync(order)
            }
        }
    }


    /**
     * Marks the whole sync done when one order finishes, records that order for startChannelSync2,
     * deletes every saved URL list and stops all query syncs. Changelog syncs are left running.
     */
    fun setSyncCompleted2(order: ChannelOrder) {
        Logger2.logDebugWithTag(LogTag.CHANNEL_SYNC, ">> ChannelSyncManager::setSyncCompleted() order=$order")
        PreferenceAccessors.p(AppPreferences, "KEY_CHANNEL_SYNC_COMPLETE", true)
        val orderValue = order.numValue
        // startChannelSync2 reads this back through contains and getInt. Nothing is written when
        // preferences is null.
        AppPreferences.preferences?.edit()?.putInt("KEY_FASTEST_COMPLETED_ORDER", orderValue)?.apply()
        PreferenceAccessors.t(AppPreferences, "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
        PreferenceAccessors.t(AppPreferences, "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        PreferenceAccessors.t(AppPreferences, "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
        stopQuerySync2()
    }

    /**
     * Resolves the order's URLs against the local cache, skipping missing or non-group channels.
     * It sorts the rest with ChannelOrderComparator and stores the first one. An empty result
     * keeps any earlier value. init and addSyncedChannels call this under the order's lock.
     */
    fun updateOldestChannel(order: ChannelOrder) {
        Logger2.logFormatted("setupOldestChannelComparisonData: $order, syncCompleted: $isSyncComplete")
        if (isSyncComplete) {
            return
        }
        val urls = orderChannelUrls[order]?.mapNotNull {
            channelDataSource.findChannel(it) as? GroupChannel
        } ?: emptyList()
        urls.sortedWith(ChannelOrderComparator(order)).firstOrNull()?.let {
            // Only the sort fields are copied, and lastUpdatedAt goes into the rank slot.
            oldestChannels[order] = GroupChannelSortData2(
                it.lastUpdatedAt, it.createdAt, it.lastMessage, it.name, it.url)
            Logger2.logDebug("new oldest data for $order = ${oldestChannels[order]}")
        }
    }

    /**
     * Skips the order when its changelog sync is CREATED or RUNNING. Otherwise the new sync is
     * stored before submission and removed again if the submit throws.
     */
    fun startChangelogsSync(order: ChannelOrder) {
        Logger2.logDebugWithTag(LogTag.CHANNEL_SYNC, "ChannelChangeLogsSync start: $order")
        var changelogsSync = changelogSyncs[order]
        if (changelogsSync?.lifeCycle == SyncState.CREATED || changelogsSync?.lifeCycle == SyncState.RUNNING) {
            Logger2.logDebugWithTag(LogTag.CHANNEL_SYNC, "ChannelChangeLogsSync already running: $order")
            return
        }
        val newChangelogsSync = ChannelChangeLogsSync(context, channelManager, ChangeLogsParams().also { params ->
            params.token = null
            params.includeChatNotification = false
            params.includeEmpty = true
            params.includeFrozen = true
            // The token is null, and the chat-notification flag ends up as the stored preference,
            // which is false when absent.
            params.includeChatNotification = PreferenceAccessors.h(AppPreferences, "KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS") ?: false
        }, SwitchingHolder(25, this, order))
        newChangelogsSync.initial = false
        changelogSyncs[order] = newChangelogsSync


        // Each call creates a fresh executor. shutdown in finally lets the submitted task finish
        // while refusing new tasks, so the thread ends when the task does.
        val changeLogsExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("csm-clse", 1))

        try {
            changeLogsExecutor.submit(SwitchTaskRunnable(newChangelogsSync, order, this, 25))
        } catch (e: Exception) {
            Logger2.logWithTag(LogTag.CHANNEL_SYNC, "submit changelogsSync for $order  error: ${Logger2.getStackTraceText(e)}.")

            changelogSyncs.remove(order)
        } finally {
            changeLogsExecutor.shutdown()
        }
    }

    /**
     * Returns at once when the sync is complete. Otherwise it makes sure the order has a URL set,
     * records the order as submitted and submits the sync.
     */
    fun startQuerySync2(channelQuerySync: ChannelSync, order: ChannelOrder) {
        Logger2.logDebugWithTag(LogTag.CHANNEL_SYNC, ">> ChannelSyncManager::startQuerySync() order=$order. syncCompleted: $isSyncComplete")
        if (isSyncComplete) {
            return
        }
        val urls = orderChannelUrls[order]
        if (urls == null) {
            orderChannelUrls[order] = HashSet()
        }

        querySyncOrders.add(order)
        val queryExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("csm-cse", 1))
        try {
            queryExecutor.submit(SwitchTaskRunnable(channelQuerySync, this, order, 24))
        } catch (e: Exception) {
            Logger2.logWithTag(LogTag.CHANNEL_SYNC, "submit channelSync for $order error: ${Logger2.getStackTraceText(e)}.")

            // After a failed submit, the same query is registered again, which replaces the entry
            // unless it is RUNNING. The order is also unmarked, so a later startChannelSync2
            // submits it again.
            createChannelSync(channelQuerySync.query)
            querySyncOrders.remove(order)
        } finally {
            queryExecutor.shutdown()
        }
    }

    fun stopChangelogsSync2() {
        Logger2.logDebugWithTag(LogTag.CHANNEL_SYNC, ">> ChannelSyncManager::stopChangelogsSync(). sync done: $isSyncComplete")
        // Every changelog sync is disposed before the map is emptied, so later starts build new
        // ones.
        changelogSyncs.forEach {
            it.value.dispose()
        }
        changelogSyncs.clear()
    }

    fun stopQuerySync2() {
        Logger2.logDebugWithTag(LogTag.CHANNEL_SYNC, ">> ChannelSyncManager::stopQuerySync(). sync done: $isSyncComplete")
        channelQuerySyncs.forEach {
            it.value.dispose()
        }
        channelQuerySyncs.clear()
        // Clearing this means the next startChannelSync2 submits every order registered again.
        querySyncOrders.clear()
    }
    companion object {
        /**
         * Prefix of each query sync's task name, which is followed by "_" and the order.
         */
        const val CHANNEL_QUERY_SYNC_TASK_NAME: String = "csm"

        /** The stored flag isSyncComplete reads, for callers without an instance. */
        @JvmStatic
        fun isSyncDone(): Boolean = PreferenceAccessors.h(AppPreferences, "KEY_CHANNEL_SYNC_COMPLETE") ?: false
    }
}
