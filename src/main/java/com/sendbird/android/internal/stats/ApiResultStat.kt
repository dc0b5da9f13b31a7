package com.sendbird.android.internal.stats

import app.stats2.StatEventType
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Stand-in for the chat SDK's API call stat (not served): endpoint, HTTP method, outcome, latency in
 * ms, and the error code and message of a failed call (null on success).
 */
class ApiResultStat(
    @SerializedName("endpoint")
    private val endpoint: String?,
    @SerializedName("httpMethod")
    private val httpMethod: String,
    @SerializedName("success")
    private val success: Boolean,
    @SerializedName("latency")
    private val latency: Long,
    @SerializedName("errorCode")
    private val errorCode: Int?,
    @SerializedName("errorDescription")
    private val errorDescription: String?,
) : DefaultStat(StatEventType.API_RESULT) {

    override fun toJson(): JsonObject = JsonObject().apply {
        addProperty("endpoint", endpoint)
        addProperty("http_method", httpMethod)
        addProperty("success", success)
        addProperty("latency", latency)
        if (errorCode != null) addProperty("error_code", errorCode)
        if (errorDescription != null) addProperty("error_description", errorDescription)
    }.let { super.toJson().apply { add("data", it) } }

    override fun toString(): String =
        "ApiResultStat(endpoint=$endpoint, httpMethod=$httpMethod, success=$success, latency=$latency, " +
            "errorCode=$errorCode, errorDescription=$errorDescription)"
}
