package com.sendbird.android.internal.stats

import app.stats2.StatEventType
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Stand-in for the chat SDK's notification stat (not served): kept by the notification collector and
 * uploaded as it was recorded, with its time and data.
 */
class NotificationStat(
    @SerializedName("ts")
    val timestamp: Long,
    @SerializedName("data")
    private val data: JsonObject?,
) : BaseStat(StatEventType.NOTIFICATION_STATS) {

    override fun toJson(): JsonObject = JsonObject().apply {
        addProperty("stat_type", type.value)
        addProperty("ts", timestamp)
        if (data != null) add("data", data)
    }
}
