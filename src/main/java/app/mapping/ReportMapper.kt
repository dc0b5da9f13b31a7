/*
 * Turns app records into JSON or ContentValues rows, or derives a number or crash metadata from
 * them, choosing the conversion by the integer passed to the constructor. Each call to map casts
 * its untyped input to whatever that type expects, so a caller must pair the right input with the
 * right mapper type or the cast throws. Most list conversions give null for a null or empty list,
 * and some catch any failure, report it as a non-fatal error and return null. The private helpers
 * only serve the web view trace and crash metadata conversions.
 */
package app.mapping

import android.content.ContentValues
import app.analytics4.AnalyticsSnapshot
import app.crash6.CrashMetadata
import app.data.FlowAttribute
import app.data.FlowTrace
import app.data.ReadReceipt
import app.execution.ExecutionMode
import list.ListItem2
import checks.CastCheck
import com.instabug.library.networkv2.RequestResponse
import compose.spans.cache.ComposeSpansCacheModel
import crashreport.CrashReport
import diagnostics.reportNonFatalInternal
import extensions.toMap
import monitoring.SRAnalytics
import org.json.JSONArray
import org.json.JSONObject
import results.logResult
import userstep.VisualUserStep
import webview.model.WebViewCacheModel

class ReportMapper(val mapperType: Int) {

    /**
     * Returns a JSONArray, JSONObject, Int, ContentValues, CrashMetadata or null depending on
     * mapperType; callers must cast the result back to the type their mapper produces.
     */
    fun map(from: Any?): Any? {
        // Inside this block `this` is the input, so bare property names in each branch read from
        // the cast input.
        with(from) {
            when (mapperType) {
                0 -> {
                    // Elements may be null; the try below also catches a failed cast or bad vitals
                    // JSON, so this branch never throws.
                    val webViewTraces = this as List<WebViewCacheModel?>?
                    return try {
                        if (!webViewTraces.isNullOrEmpty()) {
                            val traces = JSONArray()
                            // A null element is put into the array as null rather than skipped.
                            webViewTraces.forEach { traces.put(it?.let { trace -> traceToJson(trace) }) }
                            return traces
                        }
                        null
                    } catch (e: Throwable) {
                        reportNonFatalInternal(0, "Error occurred while syncing WebViewTraces", e)
                        null
                    }
                }
                1 -> {
                    // This mapping type accepts no input and always fails
                    CastCheck.verify(this)
                    throw NullPointerException()
                }
                2 -> {
                    this as SRAnalytics
                    val sessionEventsJsonObject = JSONObject()

                    // Drop reasons are collected first so the "dd" key is left out entirely when
                    // nothing was dropped.
                    var dds: JSONArray? = JSONArray()
                    if (this.samplingDrops > 0) dds!!.put("Sampling")
                    if (this.sessionStorageViolationDrops > 0) dds!!.put("SessionSize")
                    if (this.aggregateStorageViolation) dds!!.put("DiskSize")
                    if (this.screenshotsStorageViolationDrops > 0) dds!!.put("ScreenshotsSize")
                    // An empty reasons array becomes null, so the check below skips adding "dd".
                    if (dds!!.length() == 0) dds = null
                    if (dds != null) {
                        sessionEventsJsonObject.put("dd", dds)
                    }

                    sessionEventsJsonObject.put(
                        "il",
                        ibgLogsCount
                    )
                    sessionEventsJsonObject.put(
                        "nl",
                        networkLogsCount
                    )
                    sessionEventsJsonObject.put(
                        "ul",
                        userStepsCount
                    )

                    sessionEventsJsonObject.put(
                        "sml",
                        screenshotsMetadataCount
                    )

                    // The total sums the four log counts, for example 3 + 2 + 5 + 1 = 11; the
                    // screenshot count "st" is not part of it.
                    sessionEventsJsonObject.put(
                        "t",
                        ibgLogsCount + networkLogsCount + userStepsCount + screenshotsMetadataCount
                    )
                    sessionEventsJsonObject.put(
                        "st",
                        screenshotsCount
                    )
                    sessionEventsJsonObject.put(
                        "s",
                        samplingDrops
                    )
                    sessionEventsJsonObject.put(
                        "ss",
                        sessionStorageViolationDrops
                    )
                    sessionEventsJsonObject.put(
                        "sss",
                        screenshotsStorageViolationDrops
                    )

                    // Wraps the errors collection as a JSON array.
                    sessionEventsJsonObject.put(
                        "e",
                        JSONArray(errors)
                    )
                    return sessionEventsJsonObject
                }
                3 -> {
                    val visualUserSteps = this as List<VisualUserStep>?

                    return if (!visualUserSteps.isNullOrEmpty()) {
                        val visualUserStepsAsJson = visualUserSteps.map {
                            val vUsJsonObject = JSONObject()
                            vUsJsonObject.put("n", it.name)
                            vUsJsonObject.put("st", it.startTime)
                            val duration = it.durationMicro
                            vUsJsonObject.put("dmus", duration)
                            // Attributes are written only when the map is present and has at least
                            // one entry, so "att" is absent otherwise.
                            it.attributes?.let { attributes ->
                                attributes.takeIf { it.isNotEmpty() }?.let {
                                    val vUSAttributes = JSONObject()
                                    for (key in attributes.keys) {
                                        vUSAttributes.put(key, attributes[key])
                                    }
                                    vUsJsonObject.put(
                                        "att",
                                        vUSAttributes
                                    )
                                }
                            }
                            vUsJsonObject.put(
                                "bg",
                                it.isBackground
                            )

                            vUsJsonObject
                        }
                        JSONArray(visualUserStepsAsJson)
                    } else {
                        null
                    }
                }
                7 -> {
                    // Each read receipt is written in the same step shape as the visual user
                    // steps, with "if" always true.
                    val userEvents = this as List<ReadReceipt>?
                    return if (!userEvents.isNullOrEmpty()) {
                        val userEventsAsJson = userEvents.map {
                            val userEventJsonObject = JSONObject()
                            userEventJsonObject.put(
                                "bg",
                                it.enabled
                            )
                            userEventJsonObject.put("n", it.key)
                            userEventJsonObject.put("st", it.timestamp)
                            userEventJsonObject.put("if", true)
                            val userEventFullScreenId = it.text
                            userEventJsonObject.put(
                                "fsid", userEventFullScreenId
                            )
                            // Duration is count minus messageId, kept only when count is present
                            // and not below messageId; for example count 500 and messageId 200
                            // give "dmus" 300, while count 150 gives null.
                            val durationWithoutSafeMathAdd =
                                (it.count?.toLong()?.takeIf { durationUntil ->
                                    durationUntil >= it.messageId
                                })?.minus(it.messageId)
                            // Since put returns the object, the fallback after the elvis runs only
                            // when there is no duration; then level 1 writes "er" as abandonment,
                            // level 2 as force_abandonment, and any other level writes nothing.
                            durationWithoutSafeMathAdd?.let { duration ->
                                userEventJsonObject.put(
                                    "dmus", duration
                                )
                            } ?: it.level.let { userEventType ->
                                when (userEventType) {
                                    1 -> {
                                        "abandonment"
                                    }
                                    2 -> {
                                        "force_abandonment"
                                    }
                                    else -> {
                                        null
                                    }
                                }.let { userEventType ->
                                    userEventType?.let {
                                        userEventJsonObject.put(
                                            "er", userEventType
                                        )
                                    }
                                }
                            }
                            // The properties map is copied into a JSON object only when it is
                            // non-empty, so "att" is otherwise left out.
                            it.properties.let { attributes ->
                                attributes.takeIf { it.isNotEmpty() }?.let {
                                    val userEventAttributes = JSONObject(attributes)
                                    userEventJsonObject.put(
                                        "att",
                                        userEventAttributes
                                    )
                                }
                            }

                            userEventJsonObject
                        }
                        JSONArray(userEventsAsJson)
                    } else {
                        null
                    }
                }
                4 -> {
                    // Expects a pair of a platform name and a numeric code used only when the name
                    // is not one of those listed.
                    this as Pair<*, *>
                    var platformNumberCode = 0
                    // A non-String first value throws a ClassCastException here.
                    when (first as String) {
                        "ANDROID" -> platformNumberCode = 2
                        "RN" -> platformNumberCode = 4
                        "XAMARIN" -> platformNumberCode = 5
                        "CORDOVA" -> platformNumberCode = 6
                        "UNITY" -> platformNumberCode = 7
                        "FLUTTER" -> platformNumberCode = 8
                        else -> {
                            // Any other name takes the pair's own number, for example ("OTHER", 3)
                            // gives 3; a non-numeric second value throws.
                            platformNumberCode = (second as Number).toInt()
                        }
                    }
                    return platformNumberCode
                }
                5 -> {
                    this as FlowAttribute
                    // Builds a database row keyed by the flow it belongs to.
                    val userAttributeContentValues = ContentValues().apply {
                        put("flow_id", flowId)
                        put("key", key)
                        put("value", value)
                    }
                    return userAttributeContentValues
                }
                6 -> {
                    this as FlowTrace
                    // Builds one row for a flow trace, storing both the start timestamp and start
                    // time in microseconds.
                    val flowTraceAsContentValues = ContentValues().apply {
                        put("name", name)
                        put("start_time_stamp_mu", startTimeStampMicro)
                        put("start_time_mu", startTimeMicro)
                        put("app_launch_id", appLaunchId)
                        put("apm_session_id", apmSessionId)
                        put("first_core_session_id", firstCoreSessionId)
                        put("is_background", isBackground)
                    }
                    return flowTraceAsContentValues
                }
                8 -> {
                    this as AnalyticsSnapshot
                    val stateMetricsJson = JSONObject().apply {
                        // The counters are read with get() at the moment of mapping, so later
                        // increments do not show in the output.
                        put("stc", screenShotCaptureCount.get())
                        put("sdc", screenShotDroppedCount.get())

                        val errorCodesMap = JSONObject()
                        // Each captured error code is copied as a key/value pair into a nested
                        // object under "e".
                        for ((key, value) in capturedErrorCodes) {
                            errorCodesMap.put(key, value)
                        }
                        put("e", errorCodesMap)
                    }
                    return stateMetricsJson
                }
                9 -> {
                    this as CrashReport
                    val crashObject = JSONObject()

                    // The metadata's list items are extended with the application token, then each
                    // pair is copied onto the crash object; pairs whose key or value is null are
                    // skipped.
                    crashMetadata?.let { crashMetadata ->
                        crashMetadata.getListItems(false).apply {
                            add(
                                ListItem2().apply {
                                    key = "application_token"
                                    value = crashMetadata.applicationToken
                                }
                            )
                            forEach { pair ->
                                val keyValue = pair.key
                                val valueValue = pair.value
                                valueValue?.let { value ->
                                    keyValue?.let {
                                        crashObject.put(it, value)
                                    }
                                }
                            }
                        }
                    }

                    // A missing metadata or missing fatal count counts as zero, so "reported_at"
                    // is written only then; any non-zero fatal count leaves it out.
                    val reportedAt = if (crashMetadata?.fatalCount ?: 0L == 0L) {
                        this.reportedAt?.toLong()
                    } else {
                        null
                    }
                    if (reportedAt != null) {
                        crashObject.put("reported_at", reportedAt)
                    }
                    title?.let { value ->
                        crashObject.put("title", value)
                    }

                    threadsDetails?.let { threadsDetails ->
                        crashObject.put("threads_details", threadsDetails)
                    }
                    // Every crash mapped here is marked unhandled.
                    crashObject.put("handled", false)

                    return crashObject
                }
                10 -> {
                    this as Pair<*, *>
                    // Everything is wrapped in runCatching, so a failed cast or unparsable JSON
                    // becomes a failed result instead of a thrown exception.
                    val crashMetadata = runCatching {
                        val crashObject = first as JSONObject
                        val requestResponse = second as RequestResponse?
                        if (requestResponse != null) {
                            // The crash id comes from the "id" field of the response body, which
                            // must be a JSON string; a null body or missing id ends the mapping
                            // with null.
                            val crashId = (requestResponse.responseBody as? String)?.let {
                                safeGetString(
                                    "id",
                                    JSONObject(it)
                                )
                            }
                            if (crashId != null) {
                                val crashTitle = safeGetString("title", crashObject)
                                // The title is itself parsed as JSON and its "error" object
                                // supplies the message and name; a title that is not valid JSON
                                // fails the whole mapping.
                                val errorObject = crashTitle?.let { JSONObject(it).optJSONObject("error") }
                                val errorMessage = errorObject?.let { safeGetString("message", it) }
                                val errorName = errorObject?.let {
                                    safeGetString(
                                        "name",
                                        it
                                    )
                                } ?: ""
                                val userAttributes = parseUserAttributes(crashObject)
                                CrashMetadata(
                                    crashId,
                                    errorName,
                                    "Crash",
                                    errorMessage,
                                    userAttributes
                                )
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    // The result is logged with its failure message whether or not the mapping
                    // worked.
                    logResult(
                        crashMetadata,
                        "Failed to map RallaTor to CrashMetadata",
                        true
                    )
                    // Both a failure and a null mapping come out as null.
                    return crashMetadata.getOrNull()
                }
                11 -> {
                    val composeTraces = this as List<ComposeSpansCacheModel>?
                    try {
                        // Models without spans are dropped by mapNotNull, so the array can be
                        // shorter than the input list.
                        return if (!composeTraces.isNullOrEmpty()) {
                            val composeTracesAsJson =
                                composeTraces
                                    .mapNotNull {
                                        var composeTraceAsJson: JSONObject? = null
                                        val spansJsonString = it.spansJsonString
                                        if (!spansJsonString.isNullOrEmpty()) {
                                            composeTraceAsJson = JSONObject().apply {
                                                put("n", it.name)
                                                // The stored spans string must parse as a JSON
                                                // array; otherwise the catch below reports the error
                                                // and the whole list maps to null.
                                                put("stgs", JSONArray(it.spansJsonString))
                                            }
                                        }
                                        composeTraceAsJson
                                    }
                            JSONArray(composeTracesAsJson)
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        reportNonFatalInternal(0, "Error occurred while syncing ComposeTraces", e)
                        return null
                    }
                }
                else -> {
                    // Any mapper type not listed above lands here and expects a pair of a compose
                    // spans model and an optional session id, producing one database row.
                    this as Pair<*, *>
                    val composeTrace = first as ComposeSpansCacheModel
                    val composableSessionId = second as String?
                    val composeTraceAsContentValues = ContentValues().apply {
                        put("composable_name", composeTrace.name)
                        put("spans", composeTrace.spansJsonString)
                        put("session_id", composableSessionId)
                    }
                    return composeTraceAsContentValues
                }
            }
        }
    }

    // An early-capture crash read back by its id: the task that maps it to its metadata (as type 10
    // does, the id standing for the server's) and hands that, null when it can't be mapped, to the
    // callback through the execution mode
    fun mapCrash(id: String, crash: JSONObject, mode: ExecutionMode, callback: (Any?) -> Unit): Runnable =
        Runnable {
            // The id is wrapped in a JSON body under "id" with status 200 so the crash-id lookup
            // in type 10 finds it; the result is metadata only when this mapper's type is 10.
            mode.execute { callback(map(Pair(crash, RequestResponse(200, JSONObject().put("id", id).toString())))) }
        }

    /**
     * Converts webview trace into JSON Object
     *
     * @param webviewTrace The local webviewTrace
     * @return Json form passed webviewTrace
     */
    private fun traceToJson(webviewTrace: WebViewCacheModel): JSONObject {
        val trace = JSONObject()
        trace.put("u", webviewTrace.url)
        trace.put("st", webviewTrace.startTimeStampMicro)
        trace.put("dmus", webviewTrace.durationMicro)
        trace.put("fsc", webviewTrace.isFulScreen)
        // Vitals are added only when the stored string is neither empty nor blank; an invalid JSON
        // string throws, and type 0's catch then turns the whole list into null.
        if (!webviewTrace.vitalsJsonObject.isNullOrEmpty()) {
            val vitalsJsonObjectAsString = webviewTrace.vitalsJsonObject?.takeIf { it.isNotBlank() }
            if (!vitalsJsonObjectAsString.isNullOrEmpty()) {
                val vitalsJsonObject = JSONObject(vitalsJsonObjectAsString)
                trace.put("vtl", vitalsJsonObject)
            }
        }
        return trace
    }

    /**
     * Returns null instead of throwing when the key is absent or its value cannot be read as a
     * string.
     */
    private fun safeGetString(key: String, jsonObject: JSONObject): String? = runCatching {
        jsonObject.getString(key)
    }.getOrNull()

    /**
     * Returns null when there is no "user_attributes" object; otherwise every value is converted
     * to its string form.
     */
    private fun parseUserAttributes(crashObject: JSONObject): Map<String, String>? = crashObject
        .optJSONObject("user_attributes")?.toMap()?.mapValues { it.value.toString() }
}
