package app.session

import app.lambda.SessionContext
import app.participant.User
import com.google.gson.JsonObject
import app.stats2.StatConfig
import sendbird.chat.AppInfo

/**
 * What a login reply (LOGI) tells about the new session: the logged-in user, the session key and
 * refresh token with the services it covers, the connection config (the reply's top-level values)
 * and the application's settings.
 */
class SessionState(context: SessionContext, body: JsonObject) {
    val user: User = User(context, body)

    /** The connection config values (ping interval, pong timeout, login time, reconnect, ...). */
    val appConfig: JsonObject = body

    val appInfo: AppInfo = AppInfo(body.get("app_info") ?: JsonObject())

    val sessionKey: String? = body.string("key")

    /** The session key, or empty when the reply carried none. */
    val key: String
        get() = sessionKey ?: ""

    val token: String? = body.string("token")

    val services: List<String> = body.get("services")?.takeIf { it.isJsonArray }?.asJsonArray
        ?.mapNotNull { it.takeIf { element -> element.isJsonPrimitive }?.asString } ?: emptyList()

    /** When the server last dropped this user's device tokens; 0 when never. */
    val deletedAt: Long = body.get("device_token_last_deleted_at")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L

    val connectionConfig: JsonObject
        get() = appConfig

    // The session's stat settings (the reply's "stats" object): the stat types it collects, whether
    // they are uploaded, and each collector's upload rules by the collector's key
    val sessionInfo: StatSettings = StatSettings(body.get("stats")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject())

    val statConfigs: Map<String, StatConfig>
        get() = sessionInfo.configs

    class StatSettings(json: JsonObject) {
        val statsEnabled: Boolean = json.get("upload_enabled")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false

        private val statTypes: Set<String> = json.get("stat_types")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.mapNotNull { it.takeIf { element -> element.isJsonPrimitive }?.asString }?.toSet() ?: emptySet()

        /** Upload rules by collector key ("default", "daily", "notification"); a value left out keeps its default. */
        val configs: Map<String, StatConfig> = json.get("configs")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
            ?.filter { it.value.isJsonObject }?.associate { (key, value) ->
                val rules = value.asJsonObject
                key to StatConfig().apply {
                    rules.get("threshold")?.let { threshold = it.asInt }
                    rules.get("batch_limit")?.let { batchLimit = it.asLong }
                    rules.get("interval_millis")?.let { intervalMillis = it.asLong }
                    rules.get("retry_limit")?.let { retryLimit = it.asInt }
                    rules.get("max_delay_seconds")?.let { maxDelaySeconds = it.asLong }
                }
            } ?: emptyMap()

        fun getStatTypes(): Set<String> = statTypes
    }

    override fun toString(): String = "SessionState(user=$user, hasKey=${sessionKey != null}, services=$services, appInfo=$appInfo)"

    private companion object {
        fun JsonObject.string(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
    }
}
