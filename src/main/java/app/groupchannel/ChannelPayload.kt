package app.groupchannel

import app.lambda.SessionContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * A channel event (SYEV): its category, the channel it is about, when it happened and the data
 * it carries. What is read from the data is read once, when first asked for.
 */
class ChannelPayload(val context: SessionContext, val json: JsonObject) {

    val category: ChannelEventCategory = ChannelEventCategory.from(json.intOrNull("cat") ?: 0)

    val channelUrl: String = json.stringOrNull("channel_url") ?: ""

    val channelType: String = json.stringOrNull("channel_type") ?: "group"

    val isOpenChannel: Boolean
        get() = channelType == "open"

    val timestamp: Long = json.longOrNull("ts") ?: 0L

    /** The event's "data" object; null when it has none. */
    val data: JsonObject?
        get() = payloadObject()

    /** The entries of the "data" object; empty when it has none. */
    val dataMap: Map<String, JsonElement> by lazy { payloadObject()?.asMap() ?: emptyMap() }

    val isDiscoverable: Boolean? = json.booleanOrNull("is_discoverable")

    val isDistinct: Boolean? = json.booleanOrNull("is_distinct")

    val allowAutoUnhide by lazy(ChannelPayloadGetter(this, 0))
    val channelObject by lazy(ChannelPayloadGetter(this, 1))
    val createdMetaCounters by lazy(ChannelPayloadGetter(this, 2))
    val createdMetaData by lazy(ChannelPayloadGetter(this, 3))
    val deletedMetaCounterKeys by lazy(ChannelPayloadGetter(this, 4))
    val deletedMetaDataKeys by lazy(ChannelPayloadGetter(this, 5))
    val shouldClearCache by lazy(ChannelPayloadGetter(this, 6))
    val invitedAt by lazy(ChannelPayloadGetter(this, 7))
    val invitee by lazy(ChannelPayloadGetter(this, 8))
    val invitees by lazy(ChannelPayloadGetter(this, 9))
    val inviter by lazy(ChannelPayloadGetter(this, 10))
    val freeze by lazy(ChannelPayloadGetter(this, 11))
    val joinedMembers by lazy(ChannelPayloadGetter(this, 12))
    val operators by lazy(ChannelPayloadGetter(this, 13))
    val participantCount by lazy(ChannelPayloadGetter(this, 14))
    val updatedMetaCounters by lazy(ChannelPayloadGetter(this, 15))
    val updatedMetaData by lazy(ChannelPayloadGetter(this, 16))

    /** The hidden event's message offset: messages sent before it are no longer the member's. */
    val messageOffset: Long?
        get() = payloadObject()?.longOrNull("ts_message_offset")

    /** The "data" object of the event, when it is an object. */
    fun payloadObject(): JsonObject? = json.get("data")?.takeIf { it.isJsonObject }?.asJsonObject

    override fun toString(): String =
        "ChannelEvent(category=$category, channelUrl='$channelUrl', channelType=$channelType, ts=$timestamp, data=${payloadObject()})"

    private companion object {
        fun JsonObject.primitive(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive

        fun JsonObject.stringOrNull(key: String): String? = primitive(key)?.asString

        fun JsonObject.intOrNull(key: String): Int? = primitive(key)?.let { runCatching { it.asInt }.getOrNull() }

        fun JsonObject.longOrNull(key: String): Long? = primitive(key)?.let { runCatching { it.asLong }.getOrNull() }

        fun JsonObject.booleanOrNull(key: String): Boolean? = primitive(key)?.takeIf { it.isBoolean }?.asBoolean
    }
}
