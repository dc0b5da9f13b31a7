/*
 * Serves as one object for the channel, message, user and sync interfaces by forwarding each call
 * to one of five parts built in the constructor: a message store (cache), a channel store
 * (localStore), a user store (memberStore), a channel syncer and a message chunk cache
 * (messageCache). Many public methods are second names that forward to these overrides. A few
 * operations combine parts in a fixed order: deleting channels clears chunks, then stored channel
 * data, then channel rows, and message sync stores messages, then users in memory, then
 * broadcasts, then writes users to the database. The inner classes ChannelTable, Maintainer and
 * MessageStore give smaller views over the same parts.
 */
package app.channel

import messaging.MessageChunkCache as ToolbarBinding
import anr.BroadcastLambda
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.GroupChannel
import chat.channel.OpenChannel
import com.google.gson.JsonObject
import app.tasks2.QueryParams
import poll.PollEvent
import limit.Limiter
import app.message.BaseMessage2
import app.message.MessageQuery
import app.message.MessageStatus
import app.message.SendStatus
import messaging.LocalMessageCache
import app.lambda.SessionContext
import app.storage.ChannelCallback
import app.stats2.StatUploader
import app.groupchannel.ChannelSyncManager
import app.groupchannel.ChannelSyncer
import app.groupchannel.GroupChannelSortData2
import units.ByteUnit
import app.message.send.ReceiverFunction
import app.participant.User
import util.ListHelper
import app.channel.sync.SyncTask
import localcache.ChannelInfo
import app.logging2.Logger2

/**
 * Facade composing the channel, message and user stores with channel sync.
 */
internal class ChannelManager(
    private val context: SessionContext,
    channelManager: app.groupchannel.ChannelManager,
    private val config: DatabaseHelper,
    statUploader: StatUploader,
    private val callback: (BroadcastLambda) -> Unit,
) : ChannelStore, ChannelStorage, LocalSubscriptionLinkStore, ChannelSyncer, LocalMessageCache {
    /**
     * Every message-level call here (status, counts, lookups, polls, upserts, pending and failed
     * totals) goes to this store.
     */
    private val cache: ChannelStore = MessageDataSource(context, config)

    /**
     * The channel store gets channelManager's createChannel, which takes a ChannelType and a
     * JsonObject and returns a BaseChannel, as a function value for building channels.
     */
    val localStore: ChannelStorage = ChannelDataSource(
        context,
        config,
        ReceiverFunction(2, channelManager, app.groupchannel.ChannelManager::class.java, "createChannel",
            "createChannel(Lchat/channel/ChannelType;Lcom/google/gson/JsonObject;)Lchat/channel/BaseChannel;", 0, 3),
    )

    /**
     * User lookups and user upserts, including the sender upserts in syncChannelMessages, go
     * through this store.
     */
    private val memberStore: LocalSubscriptionLinkStore = AttachmentsPresenter(
        context,
        config,
    )

    /**
     * The syncer gets localStore as its channel data source, so channels it syncs land in the same
     * store this class reads from.
     */
    private val syncer: ChannelSyncer = ChannelSyncManager(
        context,
        channelManager,
        channelDataSource = localStore,
        statUploader,
    )

    /**
     * Handles chunk clearing and the start, stop and flush of message sync.
     */
    val messageCache: LocalMessageCache =
        ToolbarBinding(context, channelManager, statUploader)

    private val resetting = java.util.concurrent.atomic.AtomicBoolean()
    /**
     * Converts the configured local cache maxSize from megabytes to bytes once, at construction,
     * and maxSizeBytes exposes it.
     */
    private val maxCacheBytes: Long = ByteUnit.MEGABYTE.toByte(context.initParams.localCacheConfig.maxSize)

    private val limiter = Limiter(11)

    /**
     * Runs after the property initializers above, so localStore is already set, and the cast holds
     * because localStore is built as a ChannelDataSource. A ChannelResetHandler bound to this
     * manager is handed to the channel store.
     */
    init {
        (localStore as ChannelDataSource).removeListener(ChannelResetHandler(this))
    }

    // The facade's own context and tables are the channel store's.
    override fun getContext(): SessionContext = context

    override fun getSessionCache(): ChannelCallback = localStore.getSessionCache()

    override fun getDb(): DatabaseHelper = config

    /**
     * Passes the users and the storage target to the user store; upsertUsers and
     * syncChannelMessages use this path.
     */
    override fun getChannelsByType(users: ArrayList<UserCacheParams>?, userUpsertType: StorageTarget): List<User> = memberStore.getChannelsByType(users, userUpsertType)

    override fun setFlag(flag: Boolean) = cache.setFlag(flag)

    override fun updateMessageStatus(channelUrl: String, messageId: Long, messageStatus: MessageStatus): Boolean = cache.updateMessageStatus(channelUrl, messageId, messageStatus)

    override fun saveChannels(channels: List<String>?) = localStore.saveChannels(channels)

    override fun getUser(userId: String): User? = memberStore.getUser(userId)

    /**
     * Also goes to the user store, with the same arguments as getChannelsByType.
     */
    override fun getMessages(users: ArrayList<UserCacheParams>?, userUpsertType: StorageTarget): List<User> = memberStore.getMessages(users, userUpsertType)

    override fun countMessages(channelUrl: String, statuses: List<BaseMessage2>): Int = cache.countMessages(channelUrl, statuses)

    override fun findOne(channelUrl: String, event: MessageQuery): BaseMessage2? = cache.findOne(channelUrl, event)

    override fun findByKey(channelUrl: String, event: QueryParams): BaseMessage2? = cache.findByKey(channelUrl, event)

    override fun countUnread(channelUrl: String, since: SendStatus?): Int = cache.countUnread(channelUrl, since)

    override fun hasChannel(channelUrl: String?): Boolean = localStore.hasChannel(channelUrl)

    override fun filter(autoResendMessages: List<BaseMessage2>): List<MessageUpsertResult> = cache.filter(autoResendMessages)

    override fun isOpen(): Boolean = cache.isOpen()

    override fun getPendingAndFailed(
        channels: List<String>?,
        since: SendStatus?,
    ): Pair<Int, Long> = cache.getPendingAndFailed(channels, since)

    override fun findChannel(channelUrl: String): BaseChannel? = localStore.findChannel(channelUrl)

    override fun getChannelsFiltered(channelUrl: String, useCache: Boolean, refresh: Boolean): BaseChannel? = localStore.getChannelsFiltered(channelUrl, useCache, refresh)

    override fun updateChannel(channel: BaseChannel, channelUpsertType: StorageTarget) = localStore.updateChannel(channel, channelUpsertType)

    /**
     * The Boolean of the returned pair is what syncChannelMessages returns, and the list is what
     * it broadcasts.
     */
    override fun getMessagesPage(messages: List<BaseMessage2>, channel: BaseChannel): Pair<Boolean, List<MessageUpsertResult>> = cache.getMessagesPage(messages, channel)

    // The message upsert (memory, and the db when the channel is sendable) under the names the message handlers call it by
    fun upsertMessages(messages: List<BaseMessage2>, channel: BaseChannel) = getMessagesPage(messages, channel)

    fun upsert(messages: List<BaseMessage2>, channel: BaseChannel) = getMessagesPage(messages, channel)

    override fun deleteFeed(channelUrl: String, results: PollEvent) = cache.deleteFeed(channelUrl, results)

    override fun getAllChannels(): List<BaseChannel> = localStore.getAllChannels()

    override fun getAllEntries(): List<BaseMessage2> = cache.getAllEntries()

    /**
     * Clears the chunk cache for the ids, then calls the List<String>? overload of upsertMessages
     * (the null second argument rules out the message-list one), which clears chunks again, saves
     * the channels and reads the pending and failed totals, whose value is dropped here. Only then
     * is the channel store's count returned. upsertChannelByUrl, deleteChannel and deleteChannels
     * all end here.
     */
    override fun countChannels(ids: List<String>?, reset: Boolean): Int {
        messageCache.clearChunk(ids)
        upsertMessages(ids, null)
        return localStore.countChannels(ids, reset)
    }

    override fun updateFeed(channelUrl: String, results: PollEvent) = cache.updateFeed(channelUrl, results)

    override fun getChannelIds(): List<BaseChannel> = localStore.getChannelIds()

    override fun deleteOlder(channelType: Long, channelUrl: String): Int = cache.deleteOlder(channelType, channelUrl)

    override fun save(message: BaseMessage2?) = cache.save(message)

    override fun getAll(): List<GroupChannel> = localStore.getAll()

    override fun createChannel(type: ChannelType, obj: JsonObject, refreshed: Boolean): BaseChannel = localStore.createChannel(type, obj, refreshed)

    override fun findUser(channelId: String?): GroupChannelSortData2? = localStore.findUser(channelId)

    override fun sortChannels(type: ChannelType, channels: List<JsonObject>): List<BaseChannel> = localStore.sortChannels(type, channels)

    override fun filterChannels(channels: List<BaseChannel>, channelUpsertType: StorageTarget): List<BaseChannel> = localStore.filterChannels(channels, channelUpsertType)

    override fun clearMessages() = messageCache.clearMessages()

    override fun stopChannelSync2() = syncer.stopChannelSync2()

    /**
     * Each store's isReady is called into a local first, so all three run even when an earlier one
     * is false.
     */
    override fun isReady(): Boolean {
        val ch = localStore.isReady()
        val msg = cache.isReady()
        val up = memberStore.isReady()
        return ch && msg && up
    }

    override fun subscribe(
        listener: Any,
        key: String,
        includeChildren: Boolean,
    ) = localStore.subscribe(listener, key, includeChildren)

    override fun startChannelSync2(changelogsSync: Boolean) = syncer.startChannelSync2(changelogsSync)

    override fun clearChunk(locks: Collection<String>?) = messageCache.clearChunk(locks)

    override fun unsubscribe(key: String): Any? = localStore.unsubscribe(key)

    override fun flushMessages() = messageCache.flushMessages()

    /**
     * The channel, message and user stores are cleared in that order; the chunk cache is not.
     * OpenChannel.cache is cleared while holding its own monitor.
     */
    override fun clearAll() {
        localStore.clearAll()
        cache.clearAll()
        memberStore.clearAll()
        synchronized(OpenChannel.cache) {
            OpenChannel.cache.clear()
        }
    }

    /**
     * Wraps the single url in a one-element list and reuses the multi-channel path.
     */
    fun upsertChannelByUrl(channelUrl: String, hasMore: Boolean): Int = countChannels(ListHelper.listOf(channelUrl), hasMore)

    /**
     * Clears chunks and saves the given channels in the channel store before reading the totals,
     * and returns only the Long part of the pending and failed pair. A null list is passed
     * unchanged to each part.
     */
    fun upsertMessages(
        messages: List<String>?,
        since: SendStatus?,
    ): Long {
        messageCache.clearChunk(messages)
        localStore.saveChannels(messages)
        return cache.getPendingAndFailed(messages, since).second
    }

    fun syncChannelMessages(
        pending: List<BaseMessage2>,
        channel: BaseChannel,
    ): Boolean {
        // Upserts the messages first; page is the Boolean part of the result.
        val (page, mutableList) = getMessagesPage(pending, channel)
        val arrayList = ArrayList<UserCacheParams>()
        for (baseMessage2 in pending) {
            val baseUser = baseMessage2.sender
            if (baseUser != null) {
                // Each sender is recorded with the later of the message's createdAt and updatedAt,
                // for example createdAt 100 and updatedAt 250 gives 250; when they are equal,
                // createdAt is used. Messages without a sender add no entry.
                val lastUpdatedAt =
                    if (baseMessage2.createdAt < baseMessage2.updatedAt) {
                        baseMessage2.updatedAt
                    } else {
                        baseMessage2.createdAt
                    }
                arrayList.add(UserCacheParams(baseUser, lastUpdatedAt))
            }
        }
        // Users reach memory before the broadcast and are written to the database only after it.
        getChannelsByType(arrayList, StorageTarget.MEMORY)
        // toMutableList gives the broadcast its own copy of the upsert results.
        callback(BroadcastLambda(mutableList.toMutableList(), 4))
        getChannelsByType(arrayList, StorageTarget.DB)
        return page
    }

    // The cache as the group channel handler, the chat client's caching start and stop and the size reduction call it
    inner class ChannelTable {
        fun contains(channelUrl: String): Boolean = hasChannel(channelUrl)

        fun allChannels(): List<BaseChannel> = getAllChannels()
    }

    /**
     * The one ChannelTable instance; channelRepository returns this same object.
     */
    val channelDataSource = ChannelTable()
    val channelRepository: ChannelTable get() = channelDataSource
    val database: DatabaseHelper get() = config
    val session: SessionContext get() = context
    val messageDao get() = config.store
    val isClearing = java.util.concurrent.atomic.AtomicBoolean(false)
    val maxSizeBytes: Long get() = maxCacheBytes

    fun upsertChannel(channel: BaseChannel, target: StorageTarget): BaseChannel = updateChannel(channel, target)

    fun upsertChannels(channels: List<BaseChannel>, target: StorageTarget): List<BaseChannel> = filterChannels(channels, target)

    fun createChannels(type: ChannelType, jsons: List<JsonObject>): List<BaseChannel> = sortChannels(type, jsons)

    fun upsertUsers(users: ArrayList<UserCacheParams>, target: StorageTarget): List<User> = getChannelsByType(users, target)

    fun deleteChannel(channelUrl: String, keepMemCache: Boolean): Int = upsertChannelByUrl(channelUrl, keepMemCache)

    fun deleteChannels(channelUrls: List<String>, keepMemCache: Boolean): Int = countChannels(channelUrls, keepMemCache)

    /**
     * Hands the channel url and message ids as a SyncTask to the message store's addDbJobForced2
     * and returns its Int result.
     */
    fun deleteMessages(channelUrl: String, messageIds: List<Long>): Int =
        cache.addDbJobForced2(0, false, SyncTask(channelUrl, messageIds, 18))

    fun deleteMessages(channelUrls: List<String>, status: SendStatus?): Long = upsertMessages(channelUrls, status)

    /** Cancels each message (its row and its memory copy); the messages given. */
    fun removeMessages(messages: List<BaseMessage2>): List<BaseMessage2> = messages.onEach { save(it) }

    fun updateReaction(channelUrl: String, event: MessageQuery): BaseMessage2? = findOne(channelUrl, event)

    /**
     * A null event returns null without calling the message store.
     */
    fun updateThreadInfo(channelUrl: String, event: QueryParams?): BaseMessage2? = event?.let { findByKey(channelUrl, it) }

    fun updatePoll(channelUrl: String, event: PollEvent) = updateFeed(channelUrl, event)

    fun updatePollVote(channelUrl: String, event: PollEvent) = deleteFeed(channelUrl, event)

    /** Loads the stored channels into memory and the stored unsent messages. */
    fun loadFromDatabase(autoResendEnabled: Boolean) {
        // Each stored channel is put into memory one by one through the channel store before the
        // auto-resend flag is set.
        getAllChannels().forEach { (localStore as ChannelDataSource).cacheChannel(it) }
        setFlag(autoResendEnabled)
    }

    fun startSync(changelogsSync: Boolean) = startChannelSync2(changelogsSync)

    fun startChangeLogSync() = startMessageSync()

    override fun startMessageSync() = messageCache.startMessageSync()

    fun stopChannelSync() = stopChannelSync2()

    override fun stopMessageSync() = messageCache.stopMessageSync()

    fun clearMemoryCache() = clearAll()

    /**
     * Returns the combined readiness of the three stores from isReady.
     */
    fun clearDbCache(): Boolean = isReady()

    inner class Maintainer {
        // Runs vacuum2 on the database helper's store.
        fun runMaintenance() = config.store.vacuum2()
    }

    val maintainer = Maintainer()

    /** Channels whose last message is oldest go first (no last message counts as oldest). */
    val defaultComparator: Comparator<ChannelInfo> = compareBy { it.channel.lastMessage?.createdAt ?: 0L }

    inner class MessageStore {
        fun countMessages(channelUrl: String, status: SendStatus?): Int = countUnread(channelUrl, status)

        /**
         * True only when the database helper is open and its dbHelper is non-null.
         */
        fun usesDatabase(): Boolean = config.isOpen && config.dbHelper != null
    }

    val messageStore = MessageStore()

    fun onClearingFinished() {
        // Logs the byte length of the named database file from the init context; File.length gives
        // 0 when the file does not exist.
        Logger2.logDebug("db size reduction finished, dbSize: ${context.initParams.context.getDatabasePath("sendbird_master.db").length()}B")
    }
}
