package com.sendbird.android.internal.stats

import app.stats2.StatEventType
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Stand-in for the chat SDK's stat of the default collector (not served): its type and the time it was
 * taken. Subclasses put their own fields under "data" of this JSON.
 */
abstract class DefaultStat internal constructor(
    type: StatEventType,
    @SerializedName("ts")
    val timestamp: Long = System.currentTimeMillis(),
) : BaseStat(type) {

    override fun toJson(): JsonObject = JsonObject().apply {
        addProperty("stat_type", type.value)
        addProperty("ts", timestamp)
    }
}
