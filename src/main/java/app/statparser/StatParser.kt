/*
 * The JSON text is read twice: once as a tree only to pick the stat class from its "type", then
 * again by Gson into that class.
 */
package app.statparser

import app.gson.GsonHolder
import app.json.parseJsonObjectOrNull
import app.stats2.StatEventType
import com.sendbird.android.internal.stats.ApiResultStat
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.LocalCacheEventStat
import com.sendbird.android.internal.stats.LocalCacheStat
import com.sendbird.android.internal.stats.NotificationStat
import com.sendbird.android.internal.stats.WebSocketConnectionStat

/**
 * Reads a stored stat from its JSON by its "type"; null for malformed JSON, an unknown type, or a stat
 * of another class than asked for.
 */
object StatParser {
    /**
     * Being reified, T is checked at run time, so a stat of another class yields null instead of a
     * cast exception.
     */
    inline fun <reified T : BaseStat> parse(json: String): T? = parseStat(json) as? T

    @JvmStatic
    fun parseStat(json: String): BaseStat? {
        // A "type" holding an object or array is refused before asString could read it.
        val type = json.parseJsonObjectOrNull()?.get("type")?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        // The type text must equal a constant's value exactly, case included.
        val statClass: Class<out BaseStat> = when (StatEventType.values().firstOrNull { it.value == type }) {
            StatEventType.API_RESULT -> ApiResultStat::class.java
            StatEventType.WS_CONNECT -> WebSocketConnectionStat::class.java
            StatEventType.FEATURE_LOCAL_CACHE -> LocalCacheStat::class.java
            StatEventType.FEATURE_LOCAL_CACHE_EVENT -> LocalCacheEventStat::class.java
            StatEventType.NOTIFICATION_STATS -> NotificationStat::class.java
            null -> return null
        }
        return try {
            GsonHolder.gson.fromJson(json, statClass)
        } catch (e: Exception) {
            null
        }
    }
}
