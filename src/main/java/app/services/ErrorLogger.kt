package app.services

import app.session6.SessionStore
import org.json.JSONObject

/** Logs the bug reporting flags of a fetched features response. */
object ErrorLogger {
    @JvmStatic
    fun logFeatureFlags(features: JSONObject) {
        SessionStore.logDebug("IBG-BR", "product usage exceeded: ${features.optJSONObject("product_usage_exceeded")}")
    }

    @JvmStatic
    fun logBugFlags(features: JSONObject) {
        SessionStore.logDebug("IBG-BR", "bug reporting flags: ${features.optJSONObject("bugs")}")
    }
}
