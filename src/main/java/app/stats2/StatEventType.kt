/*
 * Defines each kind of stat event: the string Gson reads and writes it as, the config type that
 * picks its collector and batching rules, and whether it is external. Only NOTIFICATION_STATS is
 * external, and only FEATURE_LOCAL_CACHE uses DAILY.
 */
package app.stats2

import com.google.gson.annotations.SerializedName

internal enum class StatEventType(val value: String, val statConfigType: StatConfigType = StatConfigType.DEFAULT, val isExternal: Boolean = false) {

    @SerializedName("api:result")
    API_RESULT("api:result"),

    @SerializedName("ws:connect")
    WS_CONNECT("ws:connect"),

    @SerializedName("feature:local_cache")
    FEATURE_LOCAL_CACHE("feature:local_cache", statConfigType = StatConfigType.DAILY),

    @SerializedName("feature:local_cache_event")
    FEATURE_LOCAL_CACHE_EVENT("feature:local_cache_event"),

    @SerializedName("noti:stats")
    NOTIFICATION_STATS("noti:stats", statConfigType = StatConfigType.NOTIFICATION, true);

    companion object {
        /** The type serialized as [value]; null when none is. */
        @JvmStatic
        fun parseStatEventType(value: String?): StatEventType? = values().firstOrNull { it.value == value }
    }
}
