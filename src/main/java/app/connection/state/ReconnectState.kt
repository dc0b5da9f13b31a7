package app.connection.state

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * How the chat connection pings and reconnects: ping interval and pong timeout (ms), and the
 * reconnect back-off (seconds, first and largest delay, growth factor, retries; -1 is no limit).
 * update() takes them from the login answer's JSON where it has them.
 */
class ReconnectState() {
    var pingIntervalMs: Int = 15_000
    var pongTimeoutMs: Int = 5_000
    var initialDelaySec: Int = 3
    var maxDelaySec: Int = 20
    var multiplier: Int = 2
    var maxRetryCount: Int = -1

    // The rest of the login answer's connection config, kept in ms like the timeouts above
    var loginTs: Long = 0L
    var maxUnreadCountOnSuperGroup: Int = 100
    var bcDuration: Long = 500L
    var reconnect: JsonObject? = null
    var concurrentCallLimit: Int = 0
    var backOffDelay: Long = 0L

    val pingInterval: Long
        get() = pingIntervalMs.toLong()

    // The back-off as the reconnecting state reads it: seconds, growing by one step per retry
    val baseDelay: Float
        get() = initialDelaySec.toFloat()

    val delayStep: Float
        get() = multiplier.toFloat()

    val maxDelay: Float
        get() = maxDelaySec.toFloat()

    val maxRetries: Int
        get() = maxRetryCount

    val pongTimeout: Long
        get() = pongTimeoutMs.toLong()

    /** A config read back from its cached JSON, which holds the values as the login answer sends them. */
    constructor(element: JsonElement) : this() {
        update(element)
    }

    fun update(config: Any?) {
        val json = config as? JsonObject ?: return
        json.get("ping_interval")?.takeIf { it.isJsonPrimitive }?.let { pingIntervalMs = it.asInt * 1000 }
        json.get("pong_timeout")?.takeIf { it.isJsonPrimitive }?.let { pongTimeoutMs = it.asInt * 1000 }
        json.get("login_ts")?.takeIf { it.isJsonPrimitive }?.let { loginTs = it.asLong }
        json.get("max_unread_cnt_on_super_group")?.takeIf { it.isJsonPrimitive }?.let { maxUnreadCountOnSuperGroup = it.asInt }
        // Sent in seconds; 0 stands for the 500 ms default.
        json.get("bc_duration")?.takeIf { it.isJsonPrimitive }?.let { bcDuration = if (it.asLong == 0L) 500L else it.asLong * 1000L }
        json.get("concurrent_call_limit")?.takeIf { it.isJsonPrimitive }?.let { concurrentCallLimit = it.asInt }
        json.get("back_off_delay")?.takeIf { it.isJsonPrimitive }?.let { backOffDelay = (it.asFloat * 1000f).toLong() }
        val reconnect = json.get("reconnect")?.takeIf { it.isJsonObject }?.asJsonObject ?: return
        this.reconnect = reconnect
        reconnect.get("interval")?.takeIf { it.isJsonPrimitive }?.let { initialDelaySec = it.asInt }
        reconnect.get("max_interval")?.takeIf { it.isJsonPrimitive }?.let { maxDelaySec = it.asInt }
        reconnect.get("mul")?.takeIf { it.isJsonPrimitive }?.let { multiplier = it.asInt }
        reconnect.get("retry_cnt")?.takeIf { it.isJsonPrimitive }?.let { maxRetryCount = it.asInt }
    }
}
