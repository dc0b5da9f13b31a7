package com.sendbird.android.internal.stats

import app.stats2.StatEventType
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Stand-in for the chat SDK's stat base (not served): every stat has its event type, which picks the
 * collector that keeps and uploads it, and gives its upload JSON.
 */
abstract class BaseStat internal constructor(
    @SerializedName("type")
    internal val type: StatEventType,
) {
    abstract fun toJson(): JsonObject
}
