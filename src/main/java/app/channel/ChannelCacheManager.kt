package app.channel

import app.channel.sync.SyncTask
import app.lambda.SessionContext
import app.message.SendStatus
import localcache.ChannelInfo
import logging.Logger2
import java.util.concurrent.atomic.AtomicBoolean
import app.message.BaseMessage2
import app.message.MessageQuery
import app.participant.User
import app.tasks2.QueryParams
import chat.channel.BaseChannel
import chat.channel.ChannelType
import com.google.gson.JsonObject
import poll.PollEvent
import sendbird.chat.ChatInitializer

/**
 * The group channel handler's view of the local cache over the database holder's tables: channels
 * (stored, listed, created from JSON, deleted with their messages), messages (deleted, and
 * reactions, thread info and polls merged into the stored copy) and users. Memory-only writes
 * leave the tables as they are.
 */
internal class ChannelCacheManager(private val db: DatabaseHelper, val session: SessionContext) {

    /** The stored channels: whether one is there, and all of them. */
    inner class ChannelTable {
        fun contains(channelUrl: String): Boolean = db.sessionCache.hasChannel(channelUrl)

        fun allChannels(): List<BaseChannel> = db.sessionCache.fetchAll()
    }

    val channelDataSource = ChannelTable()

    // Local caching start and stop (the chat client's steps): the database holder and its message table.
    val database: DatabaseHelper
        get() = db

    val messageDao get() = db.store

    fun upsertChannel(channel: BaseChannel, target: StorageTarget): BaseChannel {
        if (target != StorageTarget.MEMORY) {
            db.sessionCache.upsert(channel)
        }
        return channel
    }

    fun upsertChannels(channels: List<BaseChannel>, target: StorageTarget): List<BaseChannel> =
        channels.map { upsertChannel(it, target) }

    /** A channel instance of [type] built from [json]; [isDirty] marks data that still has to be stored. */
    fun createChannel(type: ChannelType, json: JsonObject, isDirty: Boolean): BaseChannel =
        ChatInitializer.getChatMain(false).channelManager().createChannel(type, json)

    fun createChannels(type: ChannelType, jsons: List<JsonObject>): List<BaseChannel> =
        jsons.map { createChannel(type, it, false) }

    /** Removes the stored channel and its messages; the number of channel rows removed. */
    fun deleteChannel(channelUrl: String, keepMessages: Boolean): Int {
        val channel = db.sessionCache.get(channelUrl) ?: return 0
        if (!keepMessages) {
            db.store.deleteAllMessages(listOf(channelUrl), null)
        }
        return db.sessionCache.deleteAll(listOf(channel))
    }

    // Channel list sync and channel save: a stored channel by url, several channels at once, and
    // the messages of a channel older than a time.
    fun findChannel(channelUrl: String): BaseChannel? = db.sessionCache.get(channelUrl)

    fun deleteChannels(channelUrls: List<String>, keepMessages: Boolean): Int =
        channelUrls.sumOf { deleteChannel(it, keepMessages) }

    fun deleteOlder(timestamp: Long, channelUrl: String): Int = db.store.deleteAllBefore2(timestamp, channelUrl)

    fun deleteMessages(channelUrl: String, messageIds: List<Long>): Int =
        db.store.deleteAllByIds2(channelUrl, messageIds.map { it.toString() })

    /** Removes the given unsent messages from their channels' tables; the messages removed. */
    fun removeMessages(messages: List<BaseMessage2>): List<BaseMessage2> =
        messages.groupBy { it.channelUrl }.flatMap { (channelUrl, inChannel) ->
            db.store.deleteLocalMessages2(channelUrl, inChannel.map { it.requestId })
        }

    fun upsertUsers(users: ArrayList<UserCacheParams>, target: StorageTarget): List<User> =
        if (target == StorageTarget.MEMORY) emptyList() else db.syncer.upsertAll(users)

    fun updateReaction(channelUrl: String, event: MessageQuery): BaseMessage2? =
        SyncTask(channelUrl, event, 13).map2(db.store) as BaseMessage2?

    fun updateThreadInfo(channelUrl: String, event: QueryParams?): BaseMessage2? =
        event?.let { SyncTask(channelUrl, it, 16).map2(db.store) as BaseMessage2? }

    fun updatePoll(channelUrl: String, event: PollEvent): Any? = SyncTask(channelUrl, event, 17).map2(db.store)

    fun updatePollVote(channelUrl: String, event: PollEvent): Any? = SyncTask(channelUrl, event, 15).map2(db.store)

    // Cache size reduction (CallableTask kind 3): the clearing flag, table upkeep, the channel
    // table, the default clear order, the message table, the size limit and emptying channels.
    val isClearing = AtomicBoolean(false)

    inner class Maintainer {
        fun runMaintenance() = db.store.vacuum2()
    }

    val maintainer = Maintainer()

    val channelRepository: ChannelTable
        get() = channelDataSource

    /** Channels whose last message is oldest go first (no last message counts as oldest). */
    val defaultComparator: Comparator<ChannelInfo> = compareBy { it.channel.lastMessage?.createdAt ?: 0L }

    /** The message table as the size reduction reads it. */
    inner class MessageStore {
        fun countMessages(channelUrl: String, status: SendStatus?): Int = db.store.countMessages(channelUrl, status)

        fun usesDatabase(): Boolean = db.isOpen && db.dbHelper != null
    }

    val messageStore = MessageStore()

    /** The configured cache size (in MB) in bytes. */
    val maxSizeBytes: Long
        get() = session.sdkContext.cacheConfig.maxSize * 1024L * 1024L

    /** Deletes the messages of the given status in the channels; the rows deleted. */
    fun deleteMessages(channelUrls: List<String>, status: SendStatus?): Long = db.store.deleteAllMessages(channelUrls, status).second

    fun onClearingFinished() {
        Logger2.debug("db size reduction finished, dbSize: ${session.sdkContext.context.getDatabasePath("sendbird_master.db").length()}B")
    }
}
