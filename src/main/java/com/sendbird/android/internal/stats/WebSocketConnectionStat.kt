package com.sendbird.android.internal.stats

import app.stats2.StatEventType
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Stand-in for the chat SDK's web socket connect stat (not served): host, whether login succeeded,
 * socket-open and login latencies in ms, and an error code and message when there is one.
 */
class WebSocketConnectionStat(
    @SerializedName("hostUrl")
    private val hostUrl: String,
    @SerializedName("success")
    private val success: Boolean,
    @SerializedName("latency")
    private val latency: Long,
    @SerializedName("logiLatency")
    private val logiLatency: Long,
    @SerializedName("errorCode")
    private val errorCode: Int?,
    @SerializedName("errorDescription")
    private val errorDescription: String?,
) : DefaultStat(StatEventType.WS_CONNECT) {

    override fun toJson(): JsonObject = JsonObject().apply {
        addProperty("host_url", hostUrl)
        addProperty("success", success)
        addProperty("latency", latency)
        addProperty("logi_latency", logiLatency)
        if (errorCode != null) addProperty("error_code", errorCode)
        if (errorDescription != null) addProperty("error_description", errorDescription)
    }.let { super.toJson().apply { add("data", it) } }

    override fun toString(): String =
        "WebSocketConnectionStat(hostUrl=$hostUrl, success=$success, latency=$latency, logiLatency=$logiLatency, " +
            "errorCode=$errorCode, errorDescription=$errorDescription)"
}
