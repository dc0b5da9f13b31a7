/*
 * Sends prepared OkHttp requests, turns responses into Gson JsonObjects, and appends an
 * ApiResultStat for each attempt. makeRequestBuilder produces a builder with fixed headers, an
 * optional session key and custom headers. executeRequest runs the request synchronously, keeps
 * the in-flight call in activeCall, and honours a one-shot cancel flag. It then hands the response
 * to parseResponse, which maps status codes and error bodies to SendbirdException codes. Fields
 * are stored loosely typed and cast at each use, so the methods expect the types the first
 * constructor stores.
 */
package network.http

import android.net.TrafficStats
import android.util.Log
import app.lambda.SessionContext
import app.logging2.LogLevel2
import app.logging2.LogTag
import app.logging2.Logger2
import app.media.MediaUtils
import app.model2.TextNormalizer
import app.session2.SessionConfig
import app.stats2.StatUploader
import app.util2.AppUtils
import com.google.android.gms.internal.measurement.y2_2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import com.sendbird.android.internal.stats.ApiResultStat
import okhttp3.OkHttpClient as I_2
import okhttp3.Request.Builder as L_2
import okhttp3.Request as M_2
import okhttp3.Response as T_2
import okhttp3.HttpUrl as z_2
import network.api.ApiRequest
import sendbird.chat.ChatInitializer
import sendbird.chat.ConnectionState2
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal class ApiRequestClient {
    /**
     * Cancel flag for the next request. executeRequest clears it on entry and reads it again when
     * an IOException occurs.
     */
    @JvmField
    val canceled: AtomicBoolean

    /**
     * Request configuration whose getBaseUrl() goes into every stat and whose type chooses how
     * logResponse logs.
     */
    @JvmField
    var config: Any?

    @JvmField
    val context: Any?

    @JvmField
    val client: Cloneable?

    @JvmField
    val baseUrl: Serializable?

    @JvmField
    var customHeaders: Any?

    @JvmField
    var useSessionKey: Boolean

    /**
     * Sent as the Session-Key header only when useSessionKey is true and the key is non-null.
     */
    @JvmField
    val sessionKey: Serializable?

    @JvmField
    val statsCollector: Any?

    @JvmField
    val activeCall: Any?

    constructor(
        c: ApiRequest?,
        context: SessionContext,
        client: I_2,
        baseUrl: String,
        customHeader: Map<String, String>,
        useSessionKey: Boolean,
        sessionKey: String?,
        statsCollectorManager: StatUploader,
    ) {
        this.config = c
        this.context = context
        this.client = client
        this.baseUrl = baseUrl
        this.customHeaders = customHeader
        this.useSessionKey = useSessionKey
        this.sessionKey = sessionKey
        this.statsCollector = statsCollectorManager
        // Starts uncanceled, so the first request runs unless it is canceled first.
        this.canceled = AtomicBoolean(false)
        // Holds no call until executeRequest sets one.
        this.activeCall = AtomicReference<Any?>()
    }

    /**
     * Fills the fields with empty maps, an empty array and a y2_2 value, none of which are the
     * types the methods cast them to.
     */
    constructor() {
        this.canceled = AtomicBoolean()
        this.config = null
        this.context = HashMap<Any?, Any?>(16, 1.0f)
        this.client = HashMap<Any?, Any?>(16, 1.0f)
        this.baseUrl = HashMap<Any?, Any?>(16, 1.0f)
        this.sessionKey = HashMap<Any?, Any?>(16, 1.0f)
        this.customHeaders = null
        this.useSessionKey = false
        this.statsCollector = arrayOf<String>()
        this.activeCall = y2_2(3)
    }

    fun executeRequest(m_: M_2): JsonObject {
        val statsCollector = this.statsCollector as StatUploader
        val sessionContext = this.context as SessionContext
        val config = this.config as ApiRequest
        @Suppress("UNCHECKED_CAST")
        val activeCall = this.activeCall as AtomicReference<Any?>
        val canceled = this.canceled
        val url = m_.url
        val method = m_.method
        val currentTimeMillis = System.currentTimeMillis()
        return try {
            // getAndSet(false) consumes a cancel raised before this request. That request fails
            // once with 800240, the Throwable handler records it unchanged, and the next request
            // runs normally.
            if (canceled.getAndSet(false)) {
                Logger2.logDevWithTag(LogTag.API, "The request already canceled")
                throw SendbirdException("Canceled", 800240)
            }
            logRequest(m_)
            val call = (this.client as I_2).newCall(m_)
            // The call is kept here while it runs. The finally block clears it on every exit path.
            activeCall.set(call)
            System.currentTimeMillis()
            val threadStatsTag = 24
            // Tags this thread's socket traffic for TrafficStats accounting before the call
            // executes.
            TrafficStats.setThreadStatsTag(threadStatsTag)
            val response = FirebasePerfOkHttpClient.execute(call)
            // Uses OkHttp's send and receive timestamps rather than the start time. For example,
            // sent at 1000 ms and received at 1250 ms records 250.
            val timeTaken = response.receivedResponseAtMillis - response.sentRequestAtMillis
            statsCollector.append(
                ApiResultStat(
                    config.getBaseUrl(),
                    method.uppercase(Locale.ROOT),
                    true,
                    timeTaken,
                    null,
                    null
                )
            )
            // Exceptions from parsing reach the Throwable handler below, which appends a failure
            // stat after the success stat already appended above.
            parseResponse(response)
        } catch (e: IOException) {
            val throwable: Throwable = e
            Logger2.logThrowableWithTag(LogTag.API, throwable)
            // Elapsed time is measured from the method's start here, since no response timestamps
            // exist.
            val timeTaken = System.currentTimeMillis() - currentTimeMillis
            var textToEnd = "Request($method $url) failed."
            // The flag was cleared on entry, so true here means a cancel was raised while the call
            // was in flight.
            if (canceled.get()) {
                textToEnd += "Request canceled."
            } else {
                if (sessionContext.currentUser == null) {
                    textToEnd += "User disconnected (logged out)."
                }
                val isOnline = sessionContext.networkMonitor.isConnected
                // An unknown (null) connectivity state is reported as offline.
                if (isOnline == null || !isOnline) {
                    textToEnd += "Network offline."
                }
                if (ChatInitializer.getConnectionStatus() != ConnectionState2.OPEN) {
                    textToEnd += "Connection closed. Current state: ${ChatInitializer.getConnectionStatus()}."
                }
            }
            textToEnd += "IOException: ${throwable.message}."
            // A cancel during the call keeps code 800240. Any other I/O failure becomes a network
            // exception.
            val exception: SendbirdException = if (canceled.get()) {
                SendbirdException(800240, textToEnd, throwable)
            } else {
                SendbirdNetworkException(textToEnd, throwable)
            }
            statsCollector.append(
                ApiResultStat(
                    config.getBaseUrl(),
                    method.uppercase(Locale.ROOT),
                    false,
                    timeTaken,
                    exception.code,
                    exception.message
                )
            )
            Logger2.logThrowableWithTag(LogTag.API, exception)
            throw exception
        } catch (e: Throwable) {
            Logger2.logThrowableWithTag(LogTag.API, e)
            val timeTaken = System.currentTimeMillis() - currentTimeMillis
            val eTrimmed = """
                    Request($method $url) failed.
                    ${Log.getStackTraceString(e)}
                """.trimIndent()
            // An existing SendbirdException passes through with its code, such as 800240 or
            // 800130. Anything else is wrapped with 800220 and a message holding the stack trace.
            val exception = e as? SendbirdException ?: SendbirdException(
                eTrimmed,
                800220
            )
            statsCollector.append(
                ApiResultStat(
                    config.getBaseUrl(),
                    method.uppercase(Locale.ROOT),
                    false,
                    timeTaken,
                    exception.code,
                    exception.message
                )
            )
            Logger2.logThrowableWithTag(LogTag.API, exception)
            throw exception
        } finally {
            activeCall.set(null)
        }
    }

    fun parseResponse(t: T_2): JsonObject {
        val request: M_2 = t.request
        val method = request.method
        val url = request.url
        val code = t.code

        // Only status 500 bypasses body parsing. It closes the body and throws 500901 with the
        // HTTP status message.
        if (500 != code) {
            val body = t.body
            // A missing body yields an empty object whatever the status code.
            if (body == null) {
                logResponse(method, url, code, t, "Body null")
                return JsonObject()
            }
            val bodyInputStream = body.byteStream()
            val jsonObject: JsonObject? = try {
                // asJsonObject throws for non-object JSON, such as a top-level array. The generic
                // catch turns that into 800130, as it does for malformed JSON.
                val modifyJsonResult: JsonElement = JsonParser.parseReader(InputStreamReader(bodyInputStream))
                logResponse(method, url, code, t, modifyJsonResult)
                modifyJsonResult.asJsonObject
            } catch (e1: JsonSyntaxException) {
                logResponse(method, url, code, t, "Invalid json")
                throw SendbirdException(e1, 800130)
            } catch (e1: Exception) {
                logResponse(method, url, code, t, "Unknown exception")
                throw SendbirdException(e1, 800130)
            } finally {
                // The stream is closed whether or not parsing succeeded. A close failure is only
                // logged.
                try {
                    bodyInputStream.close()
                } catch (e1: IOException) {
                    Logger2.logDebug("Failed to close response body")
                }
            }

            if (jsonObject == null) {
                throw SendbirdException("Invalid response", 800130)
            }

            // An unsuccessful response may carry an error flag with a message and code
            if (!t.isSuccessful) {
                // An unsuccessful status throws only when the body has "error": true, with message
                // defaulting to "" and code to 0. For example, 400 with
                // {"error":true,"message":"m","code":400100} throws (m, 400100), while 404 with
                // {"a":1} returns that object.
                if (MediaUtils.getAsJsonObjectOrNull(jsonObject)
                        ?.let { AppUtils.getBooleanOrNull("error", it) } == true
                ) {
                    val errorMessage = MediaUtils.getAsJsonObjectOrNull(jsonObject)
                        ?.let { AppUtils.getStringOrNull("message", it) } ?: ""
                    val errorCode = MediaUtils.getAsJsonObjectOrNull(jsonObject)
                        ?.let { AppUtils.getIntOrNull("code", it) } ?: 0
                    throw SendbirdException(errorMessage, errorCode)
                }
            }
            return jsonObject
        }
        val message = t.message
        t.body?.close()
        Logger2.logWithTag(
            LogTag.API,
            "API response [$method ${url.toString()}] - $code $message"
        )
        throw SendbirdException(message, 500901)
    }

    fun makeRequestBuilder(uri: String?): L_2 {
        val sessionKey = this.sessionKey as String?
        Logger2.logDebug("++ hasSessionKey : ${sessionKey != null}")

        val sendBirdHeader = StringBuilder()
        val sessionContext = this.context as SessionContext
        val originalOsVersion = sessionContext.osVersion
        val originalSdkVersion = sessionContext.sdkVersion
        // Builds the SendBird header as "Android,<os>,<sdk>,<appId>", plus ",<shortAppId>" only
        // when the normalized short id is non-blank.
        sendBirdHeader.append("Android,$originalOsVersion,$originalSdkVersion,${sessionContext.initParams.appId}")
        val shortAppId = sessionContext.shortAppId
        if (shortAppId != null) {
            val normalized = TextNormalizer.normalize(shortAppId)
            if (normalized != null && !normalized.isBlank()) {
                sendBirdHeader.append(",${TextNormalizer.normalize(sessionContext.shortAppId)}")
            }
        }

        return try {
            val builder = L_2()
            builder.header("Accept", "application/json")
            builder.header("User-Agent", "Jand/$originalSdkVersion")
            builder.header("SB-User-Agent", sessionContext.buildUserAgent())
            builder.header(
                "SB-SDK-User-Agent",
                sessionContext.sdkInfo.value.toUserAgent()
            )
            builder.header("SendBird", sendBirdHeader.toString())
            builder.header("Connection", "keep-alive")
            builder.header("Request-Sent-Timestamp", System.currentTimeMillis().toString())
            // The URL is a plain string concatenation of base and path, with no separator added.
            builder.url((this.baseUrl as String?) + uri)

            // Adds the session key header when enabled and available
            if (this.useSessionKey && sessionKey != null) {
                builder.header("Session-Key", sessionKey)
            }
            // Adds the custom headers
            (this.customHeaders as Map<*, *>).forEach { (key, value) ->
                builder.header(key as String, value as String)
            }

            // header() replaces any earlier value with the same name, so custom headers added last
            // override the defaults above.
            builder
        } catch (e: Exception) {
            Logger2.logDebug("makeRequestBuilder exception: ${e.message}")
            throw SendbirdException(e, 800110)
        }
    }

    fun logResponse(
        method: String?, url: z_2?, responseCode: Int, t_: T_2, bodyJsonElement: Any?
    ) {
        // Negotiated TLS version name, null when the response has no handshake, as over plain
        // HTTP.
        val errorName: String? = t_.handshake?.tlsVersion?.javaName
        val c = this.config as ApiRequest

        // SessionConfig responses show the body only at INTERNAL level and log "BODY SKIPPED" at
        // DEBUG. Enabled configs log the body at DEBUG. All others log at DEV along with the
        // config's okHttpType.
        if (c is SessionConfig) {
            if (Logger2.logLevel.order <= LogLevel2.DEBUG.order) {
                Logger2.logLowestLevelPair(
                    LogTag.API,
                    Pair(
                        LogLevel2.DEBUG,
                        "API response $errorName [$method $url] - $responseCode { BODY SKIPPED }"
                    ),
                    Pair(
                        LogLevel2.INTERNAL,
                        "API response $errorName [$method $url] - $responseCode $bodyJsonElement"
                    )
                )
            }
        } else if (c.isEnabled()) {
            if (Logger2.isLoggable(LogLevel2.DEBUG)) {
                Logger2.logWithTag(
                    LogTag.API,
                    "API response $errorName [$method $url] - $responseCode $bodyJsonElement"
                )
            }
        } else {
            if (Logger2.isLoggable(LogLevel2.DEV)) {
                Logger2.logDevWithTag(
                    LogTag.API,
                    "API response ${c.getOkHttpType()} $errorName [$method $url] - $responseCode $bodyJsonElement"
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun logRequest(m_: M_2) {
            // Logs only method and URL, not headers or body.
            Logger2.logWithTag(LogTag.API, "API request [${m_.method} ${m_.url}]")
        }
    }
}

/** The SDK info entries as the SB-SDK-User-Agent header carries them: key=value pairs joined by '&'. */
private fun Map<String, String>.toUserAgent(): String = entries.joinToString("&") { "${it.key}=${it.value}" }
