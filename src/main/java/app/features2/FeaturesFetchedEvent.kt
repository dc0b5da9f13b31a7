package app.features2

import org.json.JSONObject

/**
 * Carries the raw fetched response under the featuresFetched event name.
 */
class FeaturesFetchedEvent(val response: String) : CoreEvent("featuresFetched", response) {
    /** The response's "diagnostics" object (as JSON text); null when it has none or is not JSON. */
    val diagnosticsFeaturesConfig: String?
        get() = runCatching { JSONObject(response).optJSONObject("diagnostics")?.toString() }.getOrNull()
}
