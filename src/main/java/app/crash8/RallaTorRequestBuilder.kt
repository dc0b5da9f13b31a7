/*
 * Turns a crash report JSON into a POST request to "/crashes". It takes the app token from the
 * report first, then from the SDK settings, then from the holder tied to the context. Before
 * building the request, it reshapes the report's "ff" feature-flag array according to the storage
 * client's mode. That edit changes the passed object in place. It returns null when no token can
 * be found.
 */
package app.crash8

import app.registration.RegistrationState
import app.config.CacheSettings
import app.core.InstabugFacade
import app.eventlog.ReportHelper
import app.holder.ConfigProvider
import app.holder.SdkSettings
import app.holder.SwitchingHolder
import app.registry3.WeakInstanceRegistry
import app.session6.SessionStore
import app.util.fn.Function5
import net.ellazo.RequestBuilder
import net.ellazo.ScreenshotResult
import app.flags.ExecutorHelper
import org.json.JSONArray
import org.json.JSONObject

class RallaTorRequestBuilder(private val provider: ConfigProvider) : Function5 {
    override fun apply(obj: Any?): ScreenshotResult? {
        // The cast throws if the input is not a JSONObject; because the object is edited below,
        // the caller's instance carries the reshaped flags afterward.
        val crashJson = obj as JSONObject
        // Each fallback runs only when the earlier source gave null; a missing or non-string
        // "application_token" is caught and counts as null.
        val appToken = try { crashJson.getString("application_token") } catch (_: Throwable) { null }
            ?: SdkSettings.getInstance().cachedLabel
            ?: InstabugFacade.getContext()?.let { SwitchingHolder.getInstance(it).secondary as String? }
        val credentials: RegistrationState?
        if (appToken != null) {
            credentials = RegistrationState(appToken, 1)
        } else {
            credentials = null
            SessionStore.logError("IBG-CR", "Early crash request factory cannot resolve Instabug SDK app token")
        }
        // Stays null, and apply returns null, whenever no token was resolved above.
        var request: ScreenshotResult? = null
        if (credentials != null) {
            try {
                // 0 drops the feature flags, 1 converts them, 2 moves them into "experiments"
                val sdkReprs = (WeakInstanceRegistry.getStorageClient() as CacheSettings).mode
                if (sdkReprs == 0) {
                    crashJson.remove("ff")
                } else if (sdkReprs == 1) {
                    // Unlike mode 2, a missing "ff" array throws here; the outer catch swallows it
                    // and the report keeps its original "ff" value.
                    val sdkReprs = crashJson.getJSONArray("ff")
                    crashJson.put("ff", ReportHelper.jsonArrayToObject(sdkReprs))
                } else if (sdkReprs == 2) {
                    var sdkReprs = try {
                        crashJson.getJSONArray("ff")
                    } catch (_: Throwable) {
                        JSONArray()
                    }
                    val experiments = try {
                        crashJson.getJSONArray("experiments")
                    } catch (_: Throwable) {
                        JSONArray()
                    }
                    // Each flag is appended after any experiments already in the report, so 1
                    // existing experiment plus 2 flags gives an array of 3 entries.
                    for (i in 0 until sdkReprs.length()) {
                        val flag = sdkReprs.getJSONObject(i)
                        experiments.put(ExecutorHelper.toExperiment(flag))
                    }
                    crashJson.put("experiments", experiments)
                    crashJson.remove("ff")
                }
            } catch (_: Throwable) {
            }
            // The request is built whether or not the flag reshaping above succeeded.
            val requestBuilder = RequestBuilder()
            requestBuilder.path = "/crashes"
            requestBuilder.method = "POST"
            requestBuilder.tokenProvider = credentials
            requestBuilder.jsonBody = crashJson
            request = requestBuilder.build()
        }
        return request
    }
}
