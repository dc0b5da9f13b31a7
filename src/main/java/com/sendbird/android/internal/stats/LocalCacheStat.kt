package com.sendbird.android.internal.stats

import app.stats2.StatEventType
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stand-in for the chat SDK's daily local-cache stat (not served): whether local caching was on when
 * the client started that day. Merging a day's records keeps "on" once any start had it on.
 */
class LocalCacheStat(
    @SerializedName("useLocalCache")
    val useLocalCache: Boolean,
    @SerializedName("ts")
    val timestamp: Long = System.currentTimeMillis(),
) : DailyRecordStat(StatEventType.FEATURE_LOCAL_CACHE) {

    override val key: String
        get() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(timestamp)) + "-" + type.value

    override fun update(other: DailyRecordStat): DailyRecordStat =
        if (other is LocalCacheStat) LocalCacheStat(useLocalCache || other.useLocalCache, maxOf(timestamp, other.timestamp)) else this

    override fun toJson(): JsonObject = JsonObject().apply {
        addProperty("stat_type", type.value)
        addProperty("ts", timestamp)
        add("data", JsonObject().apply { addProperty("use_local_cache", useLocalCache) })
    }

    override fun toString(): String = "LocalCacheStat(useLocalCache=$useLocalCache, timestamp=$timestamp)"
}
