/*
 * Models a feed channel as a wrapper around an inner GroupChannel built from the same JSON. The
 * url, name and createdAt properties read and write through that inner channel. Parsing and
 * writing JSON go to the inner channel first, and the feed's category fields are handled after it.
 * Each parse compares the inner channel's myLastRead with the value seen on the previous parse.
 * When that value has moved forward, the channel sends a read command on a background task.
 */
package chat.channel

import app.chat.command.ChannelSubscribeCommand
import app.concurrent.executeTask
import app.groupchannel.ChannelManager
import json.toJsonArray
import app.util2.optBoolean
import app.util2.optObjectList
import app.lambda.SessionContext
import app.message.send.MessageSender
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException

class FeedChannel internal constructor(
    context: SessionContext,
    messageManager: MessageSender,
    obj: JsonObject,
    channelManager: ChannelManager
) : BaseChannel(
    context,
    messageManager,
    obj,
    channelManager
) {
    var categoryFilterEnabled = false
    var categories: List<NotificationFilter> = emptyList()
    /**
     * Built from the same JSON as the feed and declared before init, so it exists when init
     * parses.
     */
    val groupChannel = GroupChannel(context, messageManager, obj, channelManager)

    /**
     * Holds myLastRead from the previous parse, and 0 means none yet, so the parse in init never
     * triggers markAsRead.
     */
    private var lastUpdatedAt2 = 0L

    init {
        fromJson(obj)
    }

    override var url: String
        get() = groupChannel.url
        set(url) {
            groupChannel.url = url
        }

    override var name: String
        get() = groupChannel.name
        set(name) {
            groupChannel.name = name
        }

    override var createdAt: Long
        get() = groupChannel.createdAt
        set(createdAt) {
            groupChannel.createdAt = createdAt
        }

    @Synchronized
    override fun toJson(obj: JsonObject): JsonObject {
        groupChannel.toJson(obj)
        // Written after the inner channel's fields, so the feed type replaces any channel_type
        // already in obj.
        obj.addProperty("channel_type", ChannelType.FEED.value)
        obj.addProperty("is_category_filter_enabled", categoryFilterEnabled)
        obj.add("categories", categories.map { filter ->
            JsonObject().apply {
                addProperty("id", filter.id)
                addProperty("name", filter.name)
                addProperty("is_default", filter.isDefault)
            }
        }.toJsonArray())
        return obj
    }

    override fun fromJson(json: JsonObject) {
        groupChannel.fromJson(json)
        categoryFilterEnabled = json.optBoolean("is_category_filter_enabled", false)
        // Categories whose parse throws SendbirdException are dropped instead of failing the whole
        // parse.
        categories = json.optObjectList("categories", emptyList()).mapNotNull {
            try {
                NotificationFilter(it)
            }
            catch (_: SendbirdException) {
                null
            }
        }
        // For example, a previous value of 100 and a new myLastRead of 150 marks the channel as
        // read, while 150 then 150, or 0 then 150, does not.
        val lastUpdatedAtChanged = lastUpdatedAt2 != 0L && lastUpdatedAt2 < groupChannel.myLastRead
        lastUpdatedAt2 = groupChannel.myLastRead
        if (lastUpdatedAtChanged) {
            executeTask("ntf-mlr", ::markAsRead)
        }
    }

    // The channel's read as the chat protocol sends it (READ for its url), on the request queue
    fun markAsRead() {
        context.requestQueue().sendCommand(true, ChannelSubscribeCommand(url, 1), null)
    }

    override fun toString(): String {
        return "FeedChannel(groupChannel=$groupChannel) ${super.toString()}, isCategoryFilterEnabled=$categoryFilterEnabled, isLabelEnabled=${groupChannel.getIsTemplateLabelEnabled()}, categories=$categories"
    }

    override fun describe(): String {
        return "FeedChannel(groupChannel=${groupChannel.describe()} ${super.describe()}, isCategoryFilterEnabled=$categoryFilterEnabled, isLabelEnabled=${groupChannel.getIsTemplateLabelEnabled()}, categories=$categories)"
    }
}
