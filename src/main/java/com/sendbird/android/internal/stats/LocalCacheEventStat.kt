package com.sendbird.android.internal.stats

import androidx.annotation.VisibleForTesting
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import jsonutil.JsonUtils
import stats.MeasuredOn
import stats.StatEvent
import app.stats2.StatEventType

/**
 * Data class representing a local cache event stat.
 *
 * @property channelUrl The channel URL associated with the stat.
 * @property startingPoint The starting point timestamp.
 * @property measuredOn The measured on location.
 * @property event The stat event.
 * @property maxDbSize The maximum database size.
 * @property messageInitPolicy The message initialization policy.
 * @property useLocalCache Indicates whether local cache is used.
 * @property collectionId The collection ID.
 */
internal data class LocalCacheEventStat(

    @SerializedName("channelUrl")
    private val channelUrl: String,

    @SerializedName("startingPoint")
    private val startingPoint: Long,

    @get:VisibleForTesting
    @SerializedName("measuredOn")
    internal val measuredOn: MeasuredOn,

    @get:VisibleForTesting
    @SerializedName("event")
    internal val event: StatEvent,

    @SerializedName("maxDbSize")
    private val maxDbSize: Long,

    @SerializedName("messageInitPolicy")
    private val messageInitPolicy: String?,

    @SerializedName("useLocalCache")
    private val useLocalCache: Boolean,

    @SerializedName("collectionId")
    private val collectionId: String? = null,

) : DefaultStat(StatEventType.FEATURE_LOCAL_CACHE_EVENT) {

    /**
     * Checks if this [LocalCacheEventStat] instance is equal to another instance.
     *
     * @param other The other [LocalCacheEventStat] instance to compare with.
     * @return `true` if the two instances are equal, `false` otherwise.
     */
    internal fun equalsStatAs(other: LocalCacheEventStat): Boolean {
        // Check if the other object is the same instance
        if (this === other) return true
        // Compare each property
        if (channelUrl != other.channelUrl) return false
        // Only fields declared here are compared, and nothing held in DefaultStat is checked.
        // startingPoint takes part, so two stats for one channel and event taken at different
        // times are not equal.
        if (startingPoint != other.startingPoint) return false
        // measuredOn and event are compared with their own equals, while toJson writes their
        // lowercased names.
        if (measuredOn != other.measuredOn) return false
        if (event != other.event) return false
        if (maxDbSize != other.maxDbSize) return false
        // This compares case-sensitively, but toJson lowercases the policy. So "ABC" and "abc"
        // differ here yet serialize to the same message_init_policy.
        if (messageInitPolicy != other.messageInitPolicy) return false
        if (useLocalCache != other.useLocalCache) return false
        // collectionId defaults to null. Two stats that both lack it match on this field, and
        // toJson omits collection_id for both.
        if (collectionId != other.collectionId) return false
        // If all properties are equal, the objects are equal
        return true
    }

    /**
     * Converts the LocalCacheEventStat object to a JSON object.
     *
     * @return The JSON representation of the object.
     */
    override fun toJson(): JsonObject = JsonObject().apply {
        // Add the channel URL property
        addProperty("channel_url", channelUrl)

        // Add the starting point property
        addProperty("starting_point", startingPoint)

        // Add the measured on property
        addProperty("measured_on", measuredOn.name.lowercase())

        // Add the event property
        addProperty("event", event.name.lowercase())

        // Add the maximum database size property
        addProperty("max_db_size", maxDbSize)

        // Add the message initialization policy property if not null
        JsonUtils.addIfNotNull(this, "message_init_policy", messageInitPolicy?.lowercase())

        // Add the use local cache property
        addProperty("use_local_cache", useLocalCache)

        // Add the collection id property if not null
        JsonUtils.addIfNotNull(this, "collection_id", collectionId)
    }.let {
        // Nest the stat's JSON object under "data" in the super's JSON object
        super.toJson().apply { add("data", it) }
    }
}
