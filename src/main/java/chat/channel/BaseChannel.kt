/*
 * Holds the state shared by open, group and feed channels, filled from a JsonObject by fromJson
 * and written back by toJson. Feed channels are fenced off by checkNotFeed: the getters of cover,
 * data, frozen, ephemeral and pinned fields throw for a FeedChannel, so toString, describe and
 * toJson take a separate branch for feeds. Pinned-message and operator updates carry a timestamp
 * and are applied only when it is newer than the last accepted one. Metadata lives in its own
 * store with its own timestamp. Sending checks the feed rule, copies the params and hands off to
 * the MessageSender.
 */
package chat.channel

import app.callbacks.UserMessageCallback
import chat.channel.MetaDataStore as LocalDataStore
import app.groupchannel.ChannelManager
import app.lambda.SessionContext
import app.logging2.Logger2
import app.message.BaseMessage2
import app.message.ModelSerializer
import app.message.UserMessage
import app.message.send.MessageCallbackAdapter
import app.message.send.MessageSender
import app.participant.User
import report.ErrorReportBuilder
import app.session.MessageFactory
import app.util2.AppUtils
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdNotSupportedException
import com.sendbird.android.params.UserMessageCreateParams

/**
 * The base constructor does not read obj; a subclass such as OpenChannel passes it to fromJson in
 * its own constructor.
 */
abstract class BaseChannel internal constructor(
    val context: SessionContext,
    internal val messageManager: MessageSender,
    obj: JsonObject,
    internal val channelManager: ChannelManager
) {

    /**
     * Kept in milliseconds: fromJson multiplies the JSON seconds by 1000 and toJson divides back,
     * so created_at 5 becomes 5000 here.
     */
    open var createdAt: Long = 0L

    /**
     * Returns whether this channel is a group channel or a feed channel.
     */
    val isGroupChannel: Boolean
        get() = this is GroupChannel || this is FeedChannel

    /**
     * Returns the url for the channel.
     */
    open var url: String = ""

    /**
     * Returns the name for the channel.
     */
    open var name: String = ""
    /**
     * Only the getters of this and the fields below call checkNotFeed; setters are unchecked, so
     * fromJson can still assign them on a feed channel.
     */
    protected open var coverUrl: String = ""
        get() {
            checkNotFeed()
            return field
        }
    protected open var data: String = ""
        get() {
            checkNotFeed()
            return field
        }

    /**
     * Returns `true` if the channel is frozen.
     */
    open var isFrozen = false
        get() {
            checkNotFeed()
            return field
        }

    /**
     * Returns `true` if the channel is ephemeral.
     */
    open var isEphemeral = false
        get() {
            checkNotFeed()
            return field
        }
        protected set
    protected open var latestPinnedMessage: BaseMessage2? = null
        get() {
            checkNotFeed()
            return field
        }
        protected set
    protected open var pinnedMessageIds: List<Long> = emptyList()
        /**
         * Locks the channel, the monitor updatePinnedMessage also holds, so reading the ids waits
         * for a running update to finish.
         */
        @Synchronized
        get() {
            checkNotFeed()
            return field
        }
        protected set
    /**
     * Timestamp of the last accepted updatePinnedMessage; calls with a ts at or below it are
     * ignored.
     */
    internal open var pinnedMessageUpdatedAt = 0L

    /** Whether this channel's data is kept in the local cache: caching is on and it is a group or feed. */
    fun isCachingEnabled(): Boolean = context.useLocalCaching.get() && isGroupOrFeed()

    /** Whether messages of this channel live in a group channel (a group, or a feed's own group). */
    fun isGroupOrFeed(): Boolean = type == ChannelType.GROUP || type == ChannelType.FEED

    /**
     * Returns the type of the channel as a [ChannelType].
     */
    val type: ChannelType
        get() = when {
            // OpenChannel and FeedChannel are tested first; every other subclass, GroupChannel
            // included, falls through to GROUP.
            this is OpenChannel -> ChannelType.OPEN
            this is FeedChannel -> ChannelType.FEED
            else -> ChannelType.GROUP
        }

    /**
     * Timestamp of the last accepted updateOperators call, used to drop stale operator lists.
     */
    internal var operatorsUpdatedAt = 0L

    /**
     * toJson passes this to AppUtils.addPropertyIf with a FeedChannel check, and fromJson
     * overwrites it only when the key is present.
     */
    internal open var messageCollectionLastAccessedAt: Long = 0L

    internal open var lastUpdatedAt: Long? = null

    /**
     * Filled by fromJson through resetAll and by updateMetaData through putIfNewer; toJson writes
     * its values together with its lastUpdatedAt.
     */
    val cachedMetaData = LocalDataStore<String, Any>(10)

    internal open var isDirty = false

    /**
     * Returns a [user role][MyRole] of the current user in a this channel.
     */
    open val myRole: MyRole
        get() = MyRole.NONE

    /**
     * Throws SendbirdNotSupportedException with code 800111 when the type is FEED, and does
     * nothing otherwise.
     */
    // The chat screen's names: the url, the typing throttle times, the sender and the check before a send.
    open val channelUrl: String get() = url
    var startTypingLastSentAt: Long = 0L
    var endTypingLastSentAt: Long = 0L
    internal val messageSender: MessageSender get() = messageManager
    /**
     * Public entry to checkNotFeed for callers outside the class hierarchy.
     */
    fun ensureReady() = checkNotFeed()

    /**
     * Runs before any feed-unsupported read and at the start of sendUserMessage, so a feed channel
     * fails before state is read or a message is sent.
     */
    protected fun checkNotFeed() {
        if (type == ChannelType.FEED) {
            throw SendbirdNotSupportedException(
                800111,
                "Operation not supported. The Feed Channel doesn't support this.",
                null
            )
        }
    }

    /** The channel in short, for the log: its type, url and dirty flag. */
    open fun logSummary(): String = "${type.value}:$url(dirty=$isDirty)"

    // region java.lang.Object
    final override fun equals(other: Any?): Boolean {
        // Equality rests on the url alone, so two instances of the same channel with different
        // field values compare equal; hashCode also uses only the url, keeping the two consistent.
        return other != null && other is BaseChannel && url == other.url
    }

    // return unique data based on url
    final override fun hashCode(): Int {
        return ErrorReportBuilder.generateHashCode(url)
    }

    override fun toString(): String {
        val cachedMetaData = cachedMetaData
        // The feed branch must skip coverUrl, data, isFrozen and isEphemeral, because their
        // getters throw for a FeedChannel.
        return if (this is FeedChannel) {
            "BaseChannel{" +
                "createdAt=" + createdAt +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", isDirty=" + isDirty +
                ", _cachedMetaData=" + cachedMetaData +
                ", messageCollectionLastAccessedAt='" + messageCollectionLastAccessedAt + '\'' +
                '}'
        } else {
            "BaseChannel{" +
                "createdAt=" + createdAt +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", data='" + data + '\'' +
                ", isFrozen=" + isFrozen +
                ", isEphemeral=" + isEphemeral +
                ", isDirty=" + isDirty +
                ", _cachedMetaData=" + cachedMetaData +
                ", operatorsUpdatedAt='" + operatorsUpdatedAt + '\'' +
                ", messageCollectionLastAccessedAt='" + messageCollectionLastAccessedAt + '\'' +
                '}'
        }
    }

    // endregion
    open fun describe(): String {
        // Same feed split as toString, but this adds the type and leaves out operatorsUpdatedAt.
        val cachedMetaData = cachedMetaData
        return if (this is FeedChannel) {
            "BaseChannel{" +
                "createdAt=" + createdAt +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", isDirty=" + isDirty +
                ", _cachedMetaData=" + cachedMetaData +
                ", messageCollectionLastAccessedAt=" + messageCollectionLastAccessedAt +
                '}'
        } else {
            "BaseChannel{" +
                "createdAt=" + createdAt +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", data='" + data + '\'' +
                ", isFrozen=" + isFrozen +
                ", isEphemeral=" + isEphemeral +
                ", isDirty=" + isDirty +
                ", _cachedMetaData=" + cachedMetaData +
                ", messageCollectionLastAccessedAt=" + messageCollectionLastAccessedAt +
                '}'
        }
    }

    open fun toJson(obj: JsonObject): JsonObject {
        obj.addProperty("channel_url", url)
        obj.addProperty("name", name)
        // Milliseconds back to seconds by integer division, so 1500 ms is written as 1.
        obj.addProperty("created_at", createdAt / 1000L)

        val data = cachedMetaData.snapshotValues()
        // metadata and ts are written only together and only when the store has values; fromJson
        // reloads metadata only when both keys exist.
        if (data.isNotEmpty()) {
            obj.add("metadata", AppUtils.toJsonObject(data))
            obj.addProperty("ts", cachedMetaData.lastUpdatedAt)
        }
        AppUtils.addPropertyIf(obj, "message_collection_last_accessed_at", messageCollectionLastAccessedAt) {
            this is FeedChannel
        }

        // Feed channels skip these keys, since reading the fields would throw.
        if (this !is FeedChannel) {
            obj.addProperty("cover_url", coverUrl)
            obj.addProperty("data", this.data)
            obj.addProperty("freeze", isFrozen)
            obj.addProperty("is_ephemeral", isEphemeral)
            AppUtils.addIfNonNull(obj, "latest_pinned_message", latestPinnedMessage?.toJsonObject())
            AppUtils.addCollection(obj, "pinned_message_ids", pinnedMessageIds)
        }
        return obj
    }

    /**
     * Updates the information for this channel with a JsonObject.
     *
     * @param obj The JsonObject containing the information to use in this channel.
     */
    open fun fromJson(obj: JsonObject) {
        url = AppUtils.optString("channel_url", "", obj)
        name = AppUtils.optString("name", "", obj)
        // A missing created_at gives 0, and 0 times 1000 stays 0.
        createdAt = AppUtils.optLong(obj, "created_at", 0L) * 1000L
        coverUrl = AppUtils.optString("cover_url", "", obj)
        data = AppUtils.optString("data", "", obj)
        isFrozen = AppUtils.optBoolean(obj, "freeze", false)
        isEphemeral = AppUtils.optBoolean(obj, "is_ephemeral", false)

        // Both keys are required; with only one, the cached metadata is left as it was.
        if (obj.has("metadata") && obj.has("ts")) {
            val cacheData = AppUtils.toStringMap(AppUtils.optJsonObject(obj, "metadata", JsonObject()))
            cachedMetaData.resetAll(cacheData, AppUtils.optLong(obj, "ts", 0L))
        }
        // Only a present value overwrites, so an absent key keeps the earlier access time.
        AppUtils.getLongOrNull("message_collection_last_accessed_at", obj)?.let { messageCollectionLastAccessedAt = it }
        // A null ts skips the timestamp check, so a full JSON load always replaces the pinned
        // state.
        updatePinnedMessage(obj, ts = null)
    }

    @Synchronized
    internal fun updatePinnedMessage(obj: JsonObject, ts: Long?): Boolean {
        val messageJson = AppUtils.getJsonObjectOrNull("latest_pinned_message", obj)
        // A missing id list becomes empty, so the ids are reset rather than kept.
        val idsJson = AppUtils.getLongList("pinned_message_ids", obj) ?: emptyList()
        Logger2.d("updatePinnedMessage(). ts: $ts, latest_pinned_message:$messageJson, pinned_message_ids:$idsJson")

        // Example: with pinnedMessageUpdatedAt at 100, ts 100 returns false and changes nothing;
        // ts 101 is stored and both pinned fields are replaced.
        if (ts != null) {
            if (ts <= pinnedMessageUpdatedAt) return false
            pinnedMessageUpdatedAt = ts
        }

        // A missing latest_pinned_message clears the field to null.
        latestPinnedMessage = messageJson?.let {
            MessageFactory.createFromJson(
                context,
                channelManager,
                it,
                url,
                type
            )
        }
        pinnedMessageIds = idsJson
        return true
    }

    /**
     * Applies the same newer-timestamp rule as pinned messages; the base ignores the list, and
     * OpenChannel's override stores it only when this returns true.
     */
    @Synchronized
    internal open fun updateOperators(operators: List<User>, ts: Long): Boolean {
        // Operator doesn't exist in BaseChannel. It's needed here for updating the ts.
        if (ts <= operatorsUpdatedAt) return false
        operatorsUpdatedAt = ts
        return true
    }

    internal fun updateMetaData(metaDataMap: Map<String, Any>, ts: Long) {
        // An empty map returns before the store's write lock is taken.
        if (metaDataMap.isEmpty()) return
        val freshValues = mutableMapOf<String, Any>()
        val staleValues = metaDataMap.toMutableMap()
        // The whole batch goes through putIfNewer with one ts inside a single write lock, so each
        // key is kept or replaced against that same timestamp.
        cachedMetaData.withWriteLock {
            staleValues.forEach { (key, newValue) ->
                val currentValue = peekValue(key)
                if (putIfNewer(ts, key, newValue) && currentValue != null) {
                    freshValues[key] = currentValue
                }
            }
        }
    }

    /**
     * Open channels give false; a group channel gives false while ephemeral; a feed gives true
     * without reading isEphemeral, whose getter would throw for it.
     */
    val isSendable: Boolean
        get() {
            if (isGroupChannel) {
                if (this !is FeedChannel) {
                    if (isEphemeral) {
                        return false
                    }
                }
                return true
            }
            return false
        }

    /**
     * Sends a user message to this channel.
     */
    fun sendUserMessage(
        params: UserMessageCreateParams,
        handler: UserMessageCallback
    ): UserMessage {
        checkNotFeed()
        // The send works on a copy from params.copy(), not on the caller's object.
        val clonedParams = params.copy()
        val callback = MessageCallbackAdapter(handler, 1)
        return messageManager.sendUserMessage(this, clonedParams, null, callback)
    }

    companion object {
        /**
         * One shared serializer that serialize uses for every channel.
         */
        val DEFAULT_INSTANCE = ModelSerializer(1)

        /** The channel as serialized_data bytes. */
        @JvmStatic
        fun serialize(channel: BaseChannel): ByteArray = DEFAULT_INSTANCE.serialize(channel)
    }
}
