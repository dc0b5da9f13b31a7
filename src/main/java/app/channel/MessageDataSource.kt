/*
 * Keeps per-channel lists of pending and failed messages in memory and hands database work to
 * addDbJob2 or addDbJobForced2 of BaseDataSource as task objects. All access to the two maps goes
 * through one ReentrantLock. Every insert or update passes through updateMemoryCache, which pulls
 * a message out of either list by request id, files it again by its new sending status, and
 * reports the transition as a MessageUpsertResult. Methods that touch both layers queue the
 * database task first and update the cache after. The exception is clearing channels, which
 * empties memory before queuing its task.
 */
package app.channel

import app.blog.MandatoryCheckCallback
import app.capture.CaptureUtils
import app.channel.sync.GroupedMessagesTask
import app.channel.sync.SyncTask
import app.components.DispatchingRegistrar
import app.dbtask.DeleteAllBeforeTask
import app.event.EventDropRecorder
import app.lambda.SessionContext
import app.launch.TaggedHolder
import app.logging2.Logger2
import app.message.BaseMessage2
import app.message.MessageQuery
import app.message.MessageStatus
import app.message.SendStatus
import app.storage.ChannelCallback
import app.tasks2.BaseDataSource
import app.tasks2.QueryParams
import chat.channel.BaseChannel
import poll.PollEvent
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Each database call is given a first value of the same type as the method's result, such as 0 to
 * 0L for Pair<Int, Long> or null for a nullable message.
 */
class MessageDataSource(
    private val context: SessionContext,
    private val db: DatabaseHelper
) : BaseDataSource(10), ChannelStore {
    override fun getContext(): SessionContext = context

    override fun getSessionCache(): ChannelCallback = db.store

    override fun getDb(): DatabaseHelper = db

    /**
     * Handlers are stored by key only. A second subscribe with the same key replaces the earlier
     * handler, and the Boolean value is not kept.
     */
    private val subscribers = java.util.concurrent.ConcurrentHashMap<String, Any>()

    override fun subscribe(handler: Any, key: String, value: Boolean) {
        subscribers[key] = handler
    }

    /**
     * Returns the handler stored under the key, or null when there was none.
     */
    override fun unsubscribe(key: String): Any? = subscribers.remove(key)

    /**
     * These plain maps are not thread-safe, so this class reads and writes them only while holding
     * lock. Being internal, they are reachable from the rest of the module, which needs the same
     * lock.
     */
    internal val pendingMessages = mutableMapOf<String, MutableList<BaseMessage2>>()
    internal val failedMessages = mutableMapOf<String, MutableList<BaseMessage2>>()
    internal val lock = ReentrantLock()

    /**
     * 모든 메시지를 메모리로부터 삭제합니다.
     */
    override fun clearAll() {
        Logger2.logFormatted(">> MessageDataSource::clearMemoryCache()")
        // Both maps are cleared in one lock hold, so no reader sees one map cleared and the other
        // not.
        lock.withLock {
            failedMessages.clear()
            pendingMessages.clear()
        }
    }

    override fun getPendingAndFailed(
        channels: List<String>,
        sendingStatus: SendStatus?
    ): Pair<Int, Long> {
        Logger2.logFormatted(">> MessageDataSource::deleteMessagesOfChannels(): ${channels.size}, sendingStatus: $sendingStatus")
        Logger2.logFormatted(">> MessageDataSource::clearMemoryCache(), channels: ${channels.size}")

        // Memory entries for the listed channels are dropped before the database task is queued,
        // whatever that task returns.
        lock.withLock {
            channels.forEach {
                pendingMessages.remove(it)
                failedMessages.remove(it)
            }
        }

        // The positional false is the needCommitTransaction argument, as the named uses in isReady
        // and isOpen show.
        return addDbJobForced2(
            0 to 0L, false, SyncTask(
                14, channels, sendingStatus
            )
        )
    }

    /**
     * isReady and isOpen queue the same task type with different codes. They differ in the first
     * value and in needCommitTransaction, which is true here and false in isOpen.
     */
    override fun isReady(): Boolean {
        Logger2.logFormatted(">> MessageDataSource::clearDb()")
        return addDbJobForced2(
            true, needCommitTransaction = true, DispatchingRegistrar(14)
        )
    }

    override fun isOpen(): Boolean {
        return addDbJobForced2(
            false, needCommitTransaction = false, DispatchingRegistrar(15)
        )
    }

    override fun countUnread(channelUrl: String, sendingStatus: SendStatus?): Int {
        return (addDbJob2(
            0, SyncTask(
                channelUrl, sendingStatus, 12
            )
        )).also { count ->
            Logger2.logFormatted(">> MessageDataSource::getMessageCount(). channelUrl: $channelUrl, sendingStatus: $sendingStatus, count: $count")
        }
    }

    override fun getAllEntries(): List<BaseMessage2> {
        Logger2.logFormatted(">> MessageDataSource::loadAllPendingMessages()")
        // A logged-out session gets an empty list without taking the lock.
        if (context.isLoggedOut()) return emptyList()
        return lock.withLock {
            // Only pending messages are returned. flatten copies them into a new list, so the
            // caller never holds the cached lists themselves.
            pendingMessages.values.flatten()
        }
    }

    override fun save(message: BaseMessage2) {
        Logger2.logFormatted(">> MessageDataSource::cancelMessage(), requestId = ${message.requestId}")
        // The database job runs first. The memory entry is then removed by channel URL and request
        // id, and the removed message is discarded.
        addDbJobForced2(
            0, false, MandatoryCheckCallback(message, 11)
        )
        lock.withLock {
            removeFromCache(message)
        }
    }

    override fun deleteOlder(messageOffset: Long, channelUrl: String): Int {
        Logger2.logFormatted(">> MessageDataSource::deleteAllBefore(), messageOffset = $messageOffset")
        return addDbJobForced2(
            0, false, DeleteAllBeforeTask(
                channelUrl, messageOffset
            )
        )
    }


    override fun filter(autoResendMessages: List<BaseMessage2>): List<MessageUpsertResult> {
        Logger2.logFormatted(">> messages size: ${autoResendMessages.size}")
        // Each message is replaced by the object copy2 returns, or dropped when that is null. It
        // is then marked FAILED with auto-resend cleared, so the cache below files it under
        // failedMessages.
        val copiedMessages = autoResendMessages
            .mapNotNull {
                CaptureUtils.copy2(it)?.apply {
                    sendingStatus = SendStatus.FAILED
                    autoResendRegistered = false
                }
            }
        // Copies are grouped per channel URL into one task. groupBy keeps first-seen order for the
        // channel keys and the input order within each group.
        copiedMessages.groupBy { it.channelUrl }.also { messageMap ->
            addDbJobForced2(
                true, needCommitTransaction = false, GroupedMessagesTask(messageMap)
            )
        }
        // Unlike getMessagesPage, NOTHING results are not dropped. For example, a copy whose
        // request id was pending yields PENDING_TO_FAILED, while a copy not in the cache yields
        // NOTHING.
        return updateMemoryCache(copiedMessages)
    }

    override fun setFlag(autoResend: Boolean) {
        Logger2.logFormatted(">> MessageDataSource::loadAllLocalMessages() autoResendEnabled=$autoResend")
        // The data source passes itself to the task and ignores the result.
        addDbJob2(
            null, TaggedHolder(autoResend, this)
        )
    }

    override fun getMessagesPage(
        messages: List<BaseMessage2>,
        channel: BaseChannel
    ): Pair<Boolean, List<MessageUpsertResult>> {
        Logger2.logFormatted(">> MessageDataSource::upsertMessages(), isMessageCacheSupported: ${channel.isSendable}")
        Logger2.logFormatted(">> MessageDataSource::upsertDbCache(), isMessageCacheSupported: ${channel.isSendable}")

        // The database is written only for a logged-in session on a channel whose isSendable is
        // true. Otherwise the first element of the result is false and no job is queued.
        val isDbUpsertSucceeded = if (!context.isLoggedOut()
            && channel.isSendable
        ) {
            addDbJob2(
                false, SyncTask(11, channel, messages)
            )
        } else false

        // The memory cache is updated in every case, even when logged out. Results of type
        // NOTHING, such as a first-seen SUCCEEDED message, are filtered out.
        val upsertResults = updateMemoryCache(messages).filter {
            it.type != MessageStateChange.NOTHING
        }

        return isDbUpsertSucceeded to upsertResults
    }

    override fun countMessages(channelUrl: String, list: List<BaseMessage2>): Int {
        Logger2.logFormatted(">> MessageDataSource::deleteAllByIds(). ids: ${list.size}")
        // The result of the forced job is returned as is. The memory cache is not touched, so any
        // cached pending or failed entries for these messages remain.
        return addDbJobForced2(
            0, false, SyncTask(
                channelUrl, list, 18
            )
        )
    }


    override fun updateMessageStatus(
        channelUrl: String,
        timestamp: Long,
        messageStatus: MessageStatus
    ): Boolean {
        Logger2.logFormatted(">> MessageDataSource::updateAllNotificationMessageStatusBefore(), channelUrl=$channelUrl, timestamp = $timestamp")
        return addDbJob2(
            false,
            EventDropRecorder(
                channelUrl, timestamp, messageStatus, 5
            )
        )
    }

    /**
     * findByKey, findOne, updateFeed and deleteFeed each pass null with a SyncTask. The last two
     * discard whatever comes back.
     */
    override fun findByKey(channelUrl: String, event: QueryParams): BaseMessage2? {
        Logger2.logFormatted(">> MessageDataSource::updateThreadInfo()")
        return addDbJob2(
            null, SyncTask(
                channelUrl, event, 16
            )
        )
    }

    override fun findOne(
        channelUrl: String,
        event: MessageQuery
    ): BaseMessage2? {
        Logger2.logFormatted(">> MessageDataSource::updateReaction()")
        return addDbJob2(
            null, SyncTask(
                channelUrl, event, 13
            )
        )
    }

    override fun updateFeed(channelUrl: String, pollUpdateEvent: PollEvent) {
        Logger2.logFormatted(">> MessageDataSource::updatePollUpdateEventToMessage(). channelUrl: $channelUrl, pollUpdateEvent: $pollUpdateEvent")
        addDbJob2(
            null, SyncTask(
                channelUrl, pollUpdateEvent, 17
            )
        )
    }

    override fun deleteFeed(channelUrl: String, pollVoteEvent: PollEvent) {
        Logger2.logFormatted(">> MessageDataSource::updatePollVoteEventToMessage(). channelUrl: $channelUrl, pollVoteEvent: $pollVoteEvent")
        addDbJob2(
            null, SyncTask(
                channelUrl, pollVoteEvent, 15
            )
        )
    }

    /**
     * 지정된 메시지와 같은 요청 ID를 가진 메시지를 메모리 캐시에서 제거합니다.
     * 대기 중인 메시지를 먼저 찾고, 없으면 실패한 메시지에서 찾습니다.
     *
     * @param message 채널 URL과 요청 ID로 찾을 메시지.
     * @return 제거된 [BaseMessage2] 객체, 또는 해당 메시지가 없을 경우 null.
     */
    private fun removeFromCache(message: BaseMessage2): BaseMessage2? {
        val requestId = message.requestId
        // Only the lists for the message's own channel URL are searched, pending first. The search
        // returns at the first request id match, so if the same request id sits in both maps only
        // the pending entry is removed.
        pendingMessages[message.channelUrl]?.let { messages ->
            val iterator = messages.iterator()
            while (iterator.hasNext()) {
                val cached = iterator.next()
                if (cached.requestId == requestId) {
                    // Removing through the iterator avoids concurrent modification. A list emptied
                    // this way stays in the map.
                    iterator.remove()
                    return cached
                }
            }
        }
        failedMessages[message.channelUrl]?.let { messages ->
            val iterator = messages.iterator()
            while (iterator.hasNext()) {
                val cached = iterator.next()
                if (cached.requestId == requestId) {
                    iterator.remove()
                    return cached
                }
            }
        }
        return null
    }

    /**
     * 메시지를 전송 상태에 따라 메모리 캐시에 삽입하거나 업데이트하고, 상태 변화 유형을 반환합니다.
     *
     * @param message 삽입하거나 업데이트할 메시지.
     * @return 이전 메시지, 새 메시지와 상태 변화 유형을 담은 [MessageUpsertResult].
     */
    private fun upsertToCache(message: BaseMessage2): MessageUpsertResult {
        // Removing first keeps a request id from being filed twice, whichever status it moves to.
        val removedMessage = removeFromCache(message)
        // Only FAILED and PENDING messages are stored. Any other status, such as SUCCEEDED, leaves
        // the message out of the cache once its old entry is removed.
        when (message.sendingStatus) {
            SendStatus.FAILED -> failedMessages.getOrPut(message.channelUrl) { ArrayList() }
                .add(message)

            SendStatus.PENDING -> pendingMessages.getOrPut(message.channelUrl) { ArrayList() }
                .add(message)

            else -> Unit
        }

        // The change type compares the old and new status. Pending then succeeded gives
        // PENDING_TO_SUCCEEDED, and failed then pending gives FAILED_TO_PENDING. A repeated
        // status, such as pending to pending, gives NOTHING.
        return MessageUpsertResult(
            removedMessage, message, if (removedMessage != null) {
                when (removedMessage.sendingStatus) {
                    SendStatus.PENDING -> when (message.sendingStatus) {
                        SendStatus.SUCCEEDED -> MessageStateChange.PENDING_TO_SUCCEEDED
                        SendStatus.FAILED -> MessageStateChange.PENDING_TO_FAILED
                        else -> MessageStateChange.NOTHING
                    }

                    SendStatus.FAILED -> when (message.sendingStatus) {
                        SendStatus.SUCCEEDED -> MessageStateChange.FAILED_TO_SUCCEEDED
                        SendStatus.PENDING -> MessageStateChange.FAILED_TO_PENDING
                        else -> MessageStateChange.NOTHING
                    }

                    else -> MessageStateChange.NOTHING
                }
            } else {
                // With no previous entry, only a new PENDING message counts as a change. A new
                // FAILED message is cached but reported as NOTHING.
                if (message.sendingStatus == SendStatus.PENDING) {
                    MessageStateChange.PENDING_CREATED
                } else {
                    MessageStateChange.NOTHING
                }
            }
        )
    }

    /**
     * 메모리 내 메시지 캐시를 업데이트하고 그 결과를 반환합니다.
     *
     * @param messages 업데이트할 메시지 [BaseMessage2] 객체들의 리스트.
     * @return 각 메시지에 대한 업데이트 결과를 포함하는 [MessageUpsertResult] 객체들의 [MutableList].
     */
    private fun updateMemoryCache(
        messages: List<BaseMessage2>
    ): MutableList<MessageUpsertResult> {
        Logger2.logFormatted(">> MessageDataSource::updateMemoryCache messages size: ${messages.size}")

        return lock.withLock {
            // The whole batch is applied in one lock hold, and the results keep the input order in
            // a list sized to the input.
            messages.mapTo(ArrayList(messages.size), ::upsertToCache)
        }
    }
}
