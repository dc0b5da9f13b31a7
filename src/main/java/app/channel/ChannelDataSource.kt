package app.channel

import app.batch.ChannelListSupplier
import app.cache.ChannelCacheApi
import app.callback.dispatch.DispatchingLambda
import app.components.DispatchingRegistrar
import app.db.ChannelCallback
import handlers.Dispatcher
import app.groupchannel.GroupChannelSortData2
import app.lambda.MultiTaskLambda
import app.lambda.SessionContext
import app.launch.TaggedHolder
import app.listeners.InstabugTask
import app.logging2.Logger2
import app.message.send.BroadcastHandler
import app.message.send.ReceiverFunction
import app.tasks2.BaseDataSource
import app.upsert.ChannelUpsertTask
import app.util2.AppUtils
import app.utils.AndroidFileUtils
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.FeedChannel
import chat.channel.GroupChannel
import chat.channel.OpenChannel
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class ChannelDataSource(
    internal val context: SessionContext,
    private val db: DatabaseHelper,
    private val channelFactory: ReceiverFunction
) : BaseDataSource(10), ChannelStorage, ChannelCacheApi {
    internal val listeners = TaggedHolder(false)
    private val channelCache = ConcurrentHashMap<String, BaseChannel>()
    private val lock = ReentrantLock()
    override fun getContext(): SessionContext = context

    override fun getSessionCache(): ChannelCallback = db.sessionCache

    override fun getDb(): DatabaseHelper = db

    override fun clearAll() {
        Logger2.logDebug(">> ChannelDataSource::clearCache()")
        channelCache.clear()
    }

    override fun isReady(): Boolean {
        Logger2.logDebug(">> ChannelDataSource::clearDb()")
        Logger2.logDebug(">> ChannelDataSource::resetAllMessageChunk()")
        // Snapshot first so listeners and resets run on a fixed list even if the map changes
        // meanwhile.
        val list = channelCache.values.toList()
        list.forEach { channel ->
            val event = BroadcastHandler(channel, 2)
            listeners.forEachValue(event)

            when (channel.type) {
                ChannelType.GROUP -> {
                    (channel as GroupChannel).resetMessageChunk(null)
                }
                ChannelType.FEED -> {
                    (channel as FeedChannel).groupChannel.resetMessageChunk(null)
                }
                else -> Unit
            }
        }
        // Persist the reset channels to memory and database before the final database job runs.
        filterChannels(list, StorageTarget.MEMORY_AND_DB)
        return addDbJobForced2<Boolean>(
            true, true, DispatchingRegistrar(12)
        )
    }

    override fun subscribe(handler: Any, key: String, value: Boolean) {
        listeners.put2(handler as ChannelResetHandler, key, value)
    }

    override fun countChannels(channelUrl: List<String>, keepMemCache: Boolean): Int {
        Logger2.logDebug(">> ChannelDataSource::deleteChannels() channel urls=$channelUrl, keepMemCache=$keepMemCache")
        // Unknown urls are skipped. With keepMemCache the channel stays in memory and is only
        // looked up; otherwise it is evicted and its message chunk reset.
        val deletedUrls = channelUrl.mapNotNull { url ->
            val channel = if (keepMemCache) {
                getChannelsFiltered(url, false, false)
            } else {
                channelCache.remove(url)?.also { removed ->
                    when (removed.type) {
                        ChannelType.GROUP -> (removed as GroupChannel).resetMessageChunk(null)
                        ChannelType.FEED -> (removed as FeedChannel).groupChannel.resetMessageChunk(null)
                        else -> Unit
                    }
                }
            }
            channel?.url
        }
        // No database job is queued when no url matched; 0 is returned directly.
        return if (deletedUrls.isNotEmpty()) {
            addDbJobForced2<Int>(0, false, ChannelListSupplier(deletedUrls, 1))
        } else {
            0
        }
    }

    /**
     * Throws if channel_url is absent. A channel found in memory or the database is updated in
     * place and cached; otherwise the factory builds one, which is not cached here.
     */
    override fun createChannel(type: ChannelType, data: JsonObject, isDirty: Boolean): BaseChannel {
        lock.withLock {
            val lazyMessage = MultiTaskLambda(data)
            val url = AppUtils.getStringOrNull("channel_url", data) ?: throw SendbirdMalformedDataException(lazyMessage())
            Logger2.logDebug(">> LocalCacheManager::createOrUpdateChannel() channel type=$type, channel url=$url, dirty=$isDirty")
            return getChannelsFiltered(url, true, true)?.apply {
                applyChannelPayload(this, data, isDirty)
            } ?: channelFactory.invoke(type, data) as BaseChannel
        }
    }

    override fun unsubscribe(key: String): ChannelResetHandler? {
        return listeners.unsubscribe(key) as ChannelResetHandler?
    }

    /**
     * Channels that fail with SendbirdException are dropped, so the result can be shorter than the
     * input while keeping input order. The nested createChannel lock is fine because ReentrantLock
     * is reentrant.
     */
    override fun sortChannels(type: ChannelType, result: List<JsonObject>): List<BaseChannel> {
        return lock.withLock {
            val channels = ArrayList<BaseChannel>()
            result.forEach {
                val createdChannel = try {
                    createChannel(type, it, false)
                } catch (e: SendbirdException) {
                    Logger2.logError(">> LocalCacheManager::createChannels() failed to create channel")
                    null
                }
                if (createdChannel != null) {
                    channels.add(createdChannel)
                }
            }
            return@withLock channels
        }
    }

    override fun getAll(): List<GroupChannel> {
        // ConcurrentHashMap values are weakly consistent, so concurrent inserts or removals may or
        // may not appear.
        val currentChannels = channelCache.values
        val result = ArrayList<GroupChannel>()
        for (it in currentChannels) {
            if (it is GroupChannel) {
                result.add(it)
            }
        }
        return result
    }

    override fun getAllChannels(): List<BaseChannel> {
        Logger2.logDebug(">> ChannelDataSource::loadAllChannelsWithoutMemCache()")
        return addDbJob2<List<BaseChannel>>(
            emptyList(), DispatchingRegistrar(13)
        )
    }

    override fun hasChannel(channelUrl: String): Boolean {
        // An empty url is false without touching the database; memory is checked before the
        // database.
        return (channelUrl.isNotEmpty()
                &&
                (channelCache.containsKey(channelUrl)
                        || addDbJob2<Boolean>(
                    false, InstabugTask(channelUrl, 7))
                        ))
    }

    override fun getChannelIds(): List<BaseChannel> {
        return channelCache.values.toList()
    }

    /**
     * The memory check runs without the lock. The database is read only when fetch is true and
     * local caching is on; otherwise a miss returns null.
     */
    override fun getChannelsFiltered(channelUrl: String, fetch: Boolean, cache: Boolean): BaseChannel? {
        val memCache = channelCache[channelUrl]
        if (memCache != null) {
            return memCache
        }
        if (!(fetch && context.useLocalCaching.get())) {
            return null
        }
        return lock.withLock {
            // look again under the lock, another thread may have cached it meanwhile
            val lockedCache = channelCache[channelUrl]
            if (lockedCache == null) {
                val dbQueryResult =
                    addDbJob2<BaseChannel?>(
                        null, InstabugTask(channelUrl, 6))
                if (dbQueryResult != null) {
                    // With cache false the loaded instance is returned but not kept, so later
                    // calls may load a different instance.
                    if (cache) {
                        cacheChannel(dbQueryResult)
                    }
                    dbQueryResult
                } else null
            } else lockedCache
        }
    }

    override fun saveChannels(channelUrl: List<String>) {
        Logger2.logDebug(">> ChannelDataSource::resetMessageChunk(). channels size: ${channelUrl.size}")
        // Urls not in memory are ignored; nothing is loaded from the database.
        val channels = channelUrl.mapNotNull { channelCache[it] }
        channels.forEach {
            AndroidFileUtils.applyToItem(it, DispatchingLambda(20, this, it))
        }
        filterChannels(channels, StorageTarget.MEMORY_AND_DB)
    }

    override fun filterChannels(channels: List<BaseChannel>, channelUpsertType: StorageTarget): List<BaseChannel> {
        return lock.withLock {
            Logger2.logDebug(">> ChannelDataSource::upsertChannels() ${channels.size}, ${channels.map { System.identityHashCode(it) }}")
            when (channelUpsertType) {
                StorageTarget.MEMORY -> channels.map(this::cacheChannel)
                // DB mode swaps in the cached instance only for urls already in memory; it never
                // adds new entries to the cache.
                StorageTarget.DB -> channels.map { channel ->
                    if (channelCache[channel.url] != null) {
                        cacheChannel(channel)
                    } else {
                        channel
                    }
                }.also { upserts ->
                    addDbJob2<Boolean>(true, CachedChannelFilter(upserts, this, 0))
                }
                StorageTarget.MEMORY_AND_DB -> {
                    channels.map(this::cacheChannel).also { upserts ->
                        addDbJob2<Boolean>(true, CachedChannelFilter(upserts, this, 1))
                    }
                }
            }
        }
    }

    override fun findChannel(channelUrl: String): BaseChannel? {
        return addDbJob2<BaseChannel?>(
            null, InstabugTask(channelUrl, 6))
    }

    override fun updateChannel(channel: BaseChannel, channelUpsertType: StorageTarget): BaseChannel {
        return lock.withLock {
            Logger2.logDebug(">> ChannelDataSource::upsertChannel(), channel url: ${channel.url}, type: ${channel.type}, upsertType: $channelUpsertType")
            when (channelUpsertType) {
                StorageTarget.MEMORY -> cacheChannel(channel = channel)
                StorageTarget.DB -> {
                    (if (channelCache[channel.url] != null) {
                        cacheChannel(channel = channel)
                    } else channel).also {
                        // Only group and feed channels are persisted, and only while local caching
                        // is enabled.
                        if (it.isGroupOrFeed() && context.useLocalCaching.get()) {
                            addDbJob2<Boolean>(true, ChannelUpsertTask(it, 28))
                        }
                    }
                }
                StorageTarget.MEMORY_AND_DB -> {
                    cacheChannel(channel = channel).also { addedChannel ->
                        if (addedChannel.isGroupOrFeed() && context.useLocalCaching.get()) {
                            addDbJob2<Boolean>(true, Dispatcher(addedChannel, 25))
                        }
                    }
                }
            }
        }
    }

    /**
     * One instance per url: a racing or different instance is folded into the cached one, whose
     * fields are refreshed from the newer channel's JSON. After logout nothing is cached and the
     * argument is returned as is.
     */
    fun cacheChannel(channel: BaseChannel): BaseChannel {
        if (context.isLoggedOut()) {
            return channel
        }
        val cached = channelCache[channel.url]
            ?: lock.withLock {
                val url = channel.url
                channelCache[url]
                    ?: channel.also {
                        channelCache[url] = it
                    }
            }
        val previousId = System.identityHashCode(cached)
        val newInstId = System.identityHashCode(channel)
        Logger2.logDebug("channel: ${cached.url}, previous: $previousId, new: $newInstId")
        if (previousId != newInstId) {
            Logger2.logDebug("different instance case: (${channel.url}, ${channel.name})")
            // Copy rather than replace, so holders of the cached instance see the update.
            applyChannelPayload(cached, channel.toJson(JsonObject()), channel.isDirty)
        }
        return cached
    }

    fun removeListener(listener: Any) {
        listeners.putByIdentity(listener as ChannelResetHandler)
    }

    override fun findUser(channelUrl: String): GroupChannelSortData2? {
        val channel = addDbJob2<BaseChannel?>(
            null, InstabugTask(channelUrl, 8))
        return (channel as? GroupChannel)
            ?.run {
                GroupChannelSortData2(
                    lastUpdatedAt,
                    createdAt,
                    lastMessage,
                    name,
                    url)
            }
    }

    companion object {
        @JvmStatic
        fun applyChannelPayload(it: BaseChannel, data: JsonObject, isDirty: Boolean) {
            Logger2.logDebug("updateChannelPayload. channel dirty: ${it.isDirty}, payload dirty: $isDirty")
            // A dirty payload never overwrites a clean channel; clean data always wins over dirty.
            if (isDirty && !it.isDirty) {
                return
            }
            when (it.type) {
                ChannelType.GROUP -> (it as? GroupChannel)?.apply {
                    // For an ephemeral channel with a clean payload, the locally held last message
                    // and unread counts are written into the payload first, so fromJson keeps
                    // them. This mutates the caller's JsonObject.
                    if (AppUtils.optBoolean(data, "is_ephemeral", false) && !isDirty) {
                        lastMessage?.let { lastMessage ->
                            data.add("last_message", lastMessage.toJsonObject())
                        }
                        data.addProperty("unread_message_count", unreadMessageCount)
                        data.addProperty("unread_mention_count", unreadMentionCount)
                    }
                    fromJson(data)
                    this.isDirty = isDirty
                }
                ChannelType.OPEN -> (it as? OpenChannel)?.apply {
                    fromJson(data)
                    this.isDirty = isDirty
                }
                ChannelType.FEED -> (it as? FeedChannel)?.apply {
                    fromJson(data)
                    this.isDirty = isDirty
                }
                else -> Unit
            }
        }
    }
}
