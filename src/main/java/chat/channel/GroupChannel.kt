package chat.channel

import app.chat.ChannelOrder
import app.chat.channel.HiddenState
import app.groupchannel.ChannelManager
import app.lambda.SessionContext
import app.message.BaseMessage2
import app.message.send.MessageChunk
import app.message.send.MessageSender
import app.participant.GroupMember
import app.participant.MemberState
import app.participant.MuteState
import app.participant.User
import channel.CountPreference
import app.util2.AppUtils
import app.channel.request.MessageListRequest
import app.chat.command.ChannelSubscribeCommand
import app.request.CommandResult
import app.request.ResultSuccess
import app.session.MessageFactory
import app.socket.CommandCallback
import com.sendbird.android.params.MessageListParams
import listeners.ListResultCallback
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/**
 * A channel of members: its member list and counts, the current user's state in it, unread
 * counts, read and delivery receipts, typing users and the last message.
 */
class GroupChannel internal constructor(
    context: SessionContext,
    messageManager: MessageSender,
    obj: JsonObject,
    channelManager: ChannelManager
) : BaseChannel(context, messageManager, obj, channelManager) {

    /** Members by user id, in the order the server listed them. */
    val members: MutableMap<String, GroupMember> = java.util.Collections.synchronizedMap(LinkedHashMap())

    val memberMap: MutableMap<String, GroupMember>
        get() = members

    var memberCount = 0
    var joinedMemberCount = 0

    var isSuper = false
    var isPublic = false
    var isDistinct = false
    var isDiscoverable = false
    var isBroadcast = false

    var myMemberState: MemberState = MemberState.NONE
    var myMutedState: MuteState = MuteState.UNMUTED
    var myCountPreference: CountPreference = CountPreference.ALL
    var myLastRead = 0L
    var invitedAt = 0L
    var messageOffsetTimestamp = 0L

    private var unreadMessages = 0
    private var unreadMentions = 0
    private var last: BaseMessage2? = null
    private var memberCountUpdatedAt = 0L
    private var templateLabelEnabled = false

    /** The last read time of each member, by user id. */
    private val readReceipts = ConcurrentHashMap<String, Long>()

    /** The last delivery time of each member, by user id. */
    private val deliveryReceipts = ConcurrentHashMap<String, Long>()

    /** Users typing now, by user id: the time typing started and the user. */
    val cachedTypingStatus = ConcurrentHashMap<String, Pair<Long, User>>()

    /** The synced range of messages kept for this channel; null when none has been synced. */
    private var messageChunk: MessageChunk? = null

    override val channelUrl: String
        get() = url

    val unreadMessageCount: Int
        get() = unreadMessages

    val unreadMentionCount: Int
        get() = unreadMentions

    val lastMessage: BaseMessage2?
        get() = last

    /** Messages of a broadcast channel the current user may not see are held back. */
    val restrictsMessages: Boolean
        get() = isBroadcast && myMemberState != MemberState.JOINED

    init {
        fromJson(obj)
    }

    fun setLastMessage(message: BaseMessage2?) {
        last = message
    }

    /**
     * Takes the message as the last one when it is not older than the current last message.
     * True when it was taken.
     */
    fun updateLastMessage(message: BaseMessage2): Boolean {
        val current = last
        if (current != null && current.createdAt > message.createdAt) return false
        last = message
        return true
    }

    /**
     * This channel against another one's sort values under [order]: by creation time, by the last
     * message's time (else the last update, else creation), or by name; [direction] is 1 or -1.
     */
    fun compareMessages(
        otherUpdatedAt: Long?, otherCreatedAt: Long, otherLast: BaseMessage2?, otherName: String,
        order: ChannelOrder, direction: Int
    ): Int {
        val result = when (order) {
            ChannelOrder.CHRONOLOGICAL -> createdAt.compareTo(otherCreatedAt)
            ChannelOrder.LATEST_LAST_MESSAGE -> (last?.createdAt ?: lastUpdatedAt ?: createdAt)
                .compareTo(otherLast?.createdAt ?: otherUpdatedAt ?: otherCreatedAt)
            else -> name.compareTo(otherName)
        }
        return result * direction
    }

    fun canShowMessage(message: BaseMessage2): Boolean {
        val userId = context.currentUser?.userId ?: return false
        return message.sender?.userId == userId
    }

    /** True when the count changed. */
    fun updateUnreadMessageCount(count: Int): Boolean {
        if (unreadMessages == count) return false
        unreadMessages = count
        return true
    }

    /** True when the count changed. */
    fun updateUnreadMentionCount(count: Int): Boolean {
        if (unreadMentions == count) return false
        unreadMentions = count
        return true
    }

    fun setUnreadMentionCount(count: Int) {
        unreadMentions = count
    }

    fun updateMyMemberState(state: MemberState) {
        myMemberState = state
        // A user who is no longer a member has nothing left unread here.
        if (state == MemberState.NONE || state == MemberState.LEFT) {
            unreadMessages = 0
            unreadMentions = 0
        }
    }

    // The current user's role here, set from operator events.
    override var myRole: MyRole = MyRole.NONE

    // Hidden state: whether the channel is hidden from the list and may unhide itself.
    var hiddenState: HiddenState = HiddenState.UNHIDDEN

    fun updateHiddenState(state: HiddenState) {
        hiddenState = state
    }

    fun getMember(member: User): GroupMember? = members[member.userId]

    /**
     * Adds the member, or replaces the one with its user id, and records that it has read and
     * received everything up to [ts].
     */
    fun addMember(member: GroupMember, ts: Long) {
        members[member.userId] = member
        memberCount = members.size
        setReadReceipt(ts, member.userId)
        setDeliveryReceipt(ts, member.userId)
    }

    // Member lookups and updates of the invite handling, run under memberLock
    val memberLock = java.util.concurrent.locks.ReentrantLock()

    fun containsMember(userId: String): Boolean = members.containsKey(userId)

    fun findMemberById(userId: String): GroupMember? = members[userId]

    fun updateMember(member: GroupMember, ts: Long) = addMember(member, ts)

    fun removeMember(user: User) {
        members.remove(user.userId)
        readReceipts.remove(user.userId)
        deliveryReceipts.remove(user.userId)
        cachedTypingStatus.remove(user.userId)
        memberCount = members.size
    }

    /** The chat screen's refresh: the channel is fetched again from the server and the callback told the outcome. */
    fun sendEvent(callback: chat.ErrorCallback) {
        app.executor.ExecutorHelper.submit(
            channelManager.executor,
            chatchannel.ChannelFetchTask(channelManager, type, url, callback, 0)
        )
    }

    /** Counts the members held here; a super channel keeps the counts the server sends. */
    fun refreshMemberCounts() {
        if (isSuper) return
        memberCount = members.size
        joinedMemberCount = members.values.count { it.state == MemberState.JOINED }
    }

    /**
     * Takes member_count and joined_member_count from [json] unless [ts] is older than the last
     * counts taken. True when a count changed.
     */
    fun updateMemberCounts(json: JsonObject, ts: Long): Boolean {
        if (ts < memberCountUpdatedAt) return false
        memberCountUpdatedAt = ts
        var changed = false
        AppUtils.getIntOrNull("member_count", json)?.let {
            if (it != memberCount) {
                memberCount = it
                changed = true
            }
        }
        AppUtils.getIntOrNull("joined_member_count", json)?.let {
            if (it != joinedMemberCount) {
                joinedMemberCount = it
                changed = true
            }
        }
        return changed
    }

    /** Keeps the later of the stored and the given read time. */
    fun setReadReceipt(ts: Long, userId: String) {
        readReceipts.merge(userId, ts) { old, new -> maxOf(old, new) }
    }

    /** Keeps the later of the stored and the given delivery time. */
    fun setDeliveryReceipt(ts: Long, userId: String) {
        deliveryReceipts.merge(userId, ts) { old, new -> maxOf(old, new) }
    }

    /**
     * A member has read up to [ts]; reading also means delivered. The current user's read time is
     * kept as myLastRead.
     */
    fun updateReadStatus(ts: Long, userId: String) {
        setReadReceipt(ts, userId)
        setDeliveryReceipt(ts, userId)
        if (userId == context.currentUser?.userId && ts > myLastRead) {
            myLastRead = ts
        }
    }

    fun updateDeliveryReceipt(ts: Long, userId: String) {
        setDeliveryReceipt(ts, userId)
    }

    /** How many other members have not read the message yet. */
    fun getUnreadMemberCount(message: BaseMessage2): Int {
        val myId = context.currentUser?.userId
        return members.values.count { member ->
            member.state == MemberState.JOINED && member.userId != myId &&
                member.userId != message.sender?.userId &&
                (readReceipts[member.userId] ?: 0L) < message.createdAt
        }
    }

    /**
     * Marks the user as typing or not typing. True when the typing status changed.
     */
    fun updateTypingStatus(user: User, start: Boolean): Boolean {
        return if (start) {
            val isNew = !cachedTypingStatus.containsKey(user.userId)
            cachedTypingStatus[user.userId] = Pair(System.currentTimeMillis(), user)
            isNew
        } else {
            cachedTypingStatus.remove(user.userId) != null
        }
    }

    fun updatePinnedMessages(json: JsonObject, ts: Long): Boolean = updatePinnedMessage(json, ts)

    fun upsertMetaData(metaData: Map<String, String>, ts: Long) {
        updateMetaData(metaData, ts)
    }

    /**
     * The hidden event's cache clear: a later message offset is kept, and on the channel handler's
     * worker the channel is stored (when the offset moved) and its messages before the offset go.
     */
    fun clearMessageCache(messageOffset: Long?): java.util.concurrent.Future<*> {
        val moved = messageOffset != null && messageOffset > messageOffsetTimestamp
        if (moved) messageOffsetTimestamp = messageOffset!!
        return channelManager.executor.submit(SaveChannelTask(moved, this))
    }

    // The chat screen's reads: the channel marked read (READ for its url), and its messages around a time from the API
    fun markAsRead(handler: CommandCallback?) {
        context.requestQueue().sendCommand(true, ChannelSubscribeCommand(url, 1), handler)
    }

    fun getMessagesByTimestamp(ts: Long, params: MessageListParams, handler: ListResultCallback?) {
        context.requestQueue().send(MessageListRequest(url, ts, params), CommandCallback { result ->
            when (result) {
                is ResultSuccess -> {
                    val messages = ArrayList<BaseMessage2>()
                    result.data.get("messages")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach {
                        if (it.isJsonObject) {
                            MessageFactory.createMessage(context, channelManager, it.asJsonObject, url, type)?.let(messages::add)
                        }
                    }
                    handler?.onResult(messages, null)
                }
                is CommandResult -> handler?.onResult(null, result.error)
            }
        })
    }

    /** The synced range of messages, null when none is kept. */
    internal fun syncedRange(): MessageChunk? = messageChunk

    /** Forgets the synced range, or starts again from [chunk]. */
    internal fun resetMessageChunk(chunk: MessageChunk?) {
        messageChunk = chunk
    }

    /**
     * Merges [chunk] into the synced range, or takes it when there is none or the two do not
     * meet. True when the range changed.
     */
    internal fun updateMessageChunk(chunk: MessageChunk): Boolean {
        val current = messageChunk
        if (current == null || !current.merge(chunk)) {
            messageChunk = chunk
        }
        return true
    }

    fun getIsTemplateLabelEnabled(): Boolean = templateLabelEnabled

    override fun logSummary(): String =
        "GroupChannel(url=$url, memberCount=$memberCount, joinedMemberCount=$joinedMemberCount, " +
            "unreadMessageCount=$unreadMessages, unreadMentionCount=$unreadMentions, myMemberState=$myMemberState)"

    override fun fromJson(obj: JsonObject) {
        super.fromJson(obj)
        isSuper = AppUtils.optBoolean(obj, "is_super", false)
        isPublic = AppUtils.optBoolean(obj, "is_public", false)
        isDistinct = AppUtils.optBoolean(obj, "is_distinct", false)
        isDiscoverable = AppUtils.optBoolean(obj, "is_discoverable", isPublic)
        isBroadcast = AppUtils.optBoolean(obj, "is_broadcast", false)
        unreadMessages = AppUtils.optInt(obj, "unread_message_count", 0)
        unreadMentions = AppUtils.optInt(obj, "unread_mention_count", 0)
        AppUtils.getJsonArrayOrNull("members", obj)?.let { array ->
            members.clear()
            array.filter { it.isJsonObject }
                .map { GroupMember(context, it.asJsonObject) }
                .forEach { members[it.userId] = it }
        }
        memberCount = AppUtils.optInt(obj, "member_count", members.size)
        joinedMemberCount = AppUtils.optInt(obj, "joined_member_count",
            members.values.count { it.state == MemberState.JOINED })
        myMemberState = MemberState.from(AppUtils.getStringOrNull("member_state", obj))
        myMutedState = if (AppUtils.optBoolean(obj, "is_muted", false)) MuteState.MUTED else MuteState.UNMUTED
        myCountPreference = AppUtils.getStringOrNull("count_preference", obj).let { v -> CountPreference.values().firstOrNull { it.value == v } } ?: CountPreference.ALL
        myLastRead = AppUtils.optLong(obj, "user_last_read", 0L)
        invitedAt = AppUtils.optLong(obj, "invited_at", 0L)
        messageOffsetTimestamp = AppUtils.optLong(obj, "ts_message_offset", 0L)
        templateLabelEnabled = AppUtils.optBoolean(obj, "is_template_label_enabled", false)
        AppUtils.getJsonObjectOrNull("read_receipt", obj)?.entrySet()?.forEach { (userId, value) ->
            if (value.isJsonPrimitive) readReceipts[userId] = value.asLong
        }
        AppUtils.getJsonObjectOrNull("delivery_receipt", obj)?.entrySet()?.forEach { (userId, value) ->
            if (value.isJsonPrimitive) deliveryReceipts[userId] = value.asLong
        }
    }

    override fun toJson(obj: JsonObject): JsonObject {
        super.toJson(obj)
        obj.addProperty("channel_type", ChannelType.GROUP.value)
        obj.addProperty("is_super", isSuper)
        obj.addProperty("is_public", isPublic)
        obj.addProperty("is_distinct", isDistinct)
        obj.addProperty("is_discoverable", isDiscoverable)
        obj.addProperty("is_broadcast", isBroadcast)
        obj.addProperty("unread_message_count", unreadMessages)
        obj.addProperty("unread_mention_count", unreadMentions)
        obj.addProperty("member_count", memberCount)
        obj.addProperty("joined_member_count", joinedMemberCount)
        val memberArray = JsonArray()
        members.values.forEach { memberArray.add(it.toJson()) }
        obj.add("members", memberArray)
        obj.addProperty("member_state", myMemberState.value)
        obj.addProperty("is_muted", myMutedState == MuteState.MUTED)
        obj.addProperty("count_preference", myCountPreference.value)
        obj.addProperty("user_last_read", myLastRead)
        obj.addProperty("invited_at", invitedAt)
        obj.addProperty("ts_message_offset", messageOffsetTimestamp)
        obj.addProperty("is_template_label_enabled", templateLabelEnabled)
        val reads = JsonObject()
        readReceipts.forEach { (userId, ts) -> reads.addProperty(userId, ts) }
        obj.add("read_receipt", reads)
        val deliveries = JsonObject()
        deliveryReceipts.forEach { (userId, ts) -> deliveries.addProperty(userId, ts) }
        obj.add("delivery_receipt", deliveries)
        return obj
    }

    override fun describe(): String = super.describe() + "\n" + logSummary()

    override fun toString(): String = super.toString() + "\n" + logSummary()
}
