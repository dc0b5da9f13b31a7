package app.connection.state

import com.google.gson.JsonObject

/**
 * How the chat connection pings and reconnects: ping interval and pong timeout (ms), and the
 * reconnect back-off (seconds, first and largest delay, growth factor, retries; -1 is no limit).
 * update() takes them from the login answer's JSON where it has them.
 */
class ReconnectState {
    var pingIntervalMs: Int = 15_000
    var pongTimeoutMs: Int = 5_000
    var initialDelaySec: Int = 3
    var maxDelaySec: Int = 20
    var multiplier: Int = 2
    var maxRetryCount: Int = -1

    fun update(config: Any?) {
        val json = config as? JsonObject ?: return
        json.get("ping_interval")?.takeIf { it.isJsonPrimitive }?.let { pingIntervalMs = it.asInt * 1000 }
        json.get("pong_timeout")?.takeIf { it.isJsonPrimitive }?.let { pongTimeoutMs = it.asInt * 1000 }
        val reconnect = json.get("reconnect")?.takeIf { it.isJsonObject }?.asJsonObject ?: return
        reconnect.get("interval")?.takeIf { it.isJsonPrimitive }?.let { initialDelaySec = it.asInt }
        reconnect.get("max_interval")?.takeIf { it.isJsonPrimitive }?.let { maxDelaySec = it.asInt }
        reconnect.get("mul")?.takeIf { it.isJsonPrimitive }?.let { multiplier = it.asInt }
        reconnect.get("retry_cnt")?.takeIf { it.isJsonPrimitive }?.let { maxRetryCount = it.asInt }
    }
}
