package app.obvazo

import android.content.SharedPreferences
import app.mirazo.TaskDispatcher
import apm.config.AttachmentHandler
import prefs.FeatureFlagsProvider
import apm.config.PreferenceProperty

class WebViewTraceConfig(
    private val settings: FeatureFlagsProvider,
    private val logger: TaskDispatcher,
    attachmentHandler: AttachmentHandler,
) : WebViewTraceSource {

    /**
     * Throws ClassCastException if the handler's preferences object is not a SharedPreferences.
     */
    private val prefs = attachmentHandler.preferences as SharedPreferences

    // ── Persisted configuration properties ─────────────────────────────────────

    private val featureEnabled by PreferenceProperty(prefs, "key_web_view_trace_feature_enabled", false)
    private val _requestLimit by PreferenceProperty(prefs, "key_web_view_trace_request_limit", 200)
    private val _storeLimit by PreferenceProperty(prefs, "key_web_view_trace_store_limit", 1000)
    private val maxCallbackThresholdMs by PreferenceProperty(prefs, "key_web_view_trace_max_callback_threshold", 2000)
    private val partialViewEnabled by PreferenceProperty(prefs, "key_web_view_trace_partial_feature_enabled", false)
    private val partialViewPercentage by PreferenceProperty(prefs, "key_web_view_trace_partial_view_percentage", 0.75f)

    private val sdkLoadingEnabled = true

    /**
     * All five conditions must hold: provider available, provider enabled, the remote
     * "UI_LOADING_SDK_ENABLED" flag, and the locally persisted feature flag (default false).
     */
    override fun isTraceEnabled(): Boolean =
        (settings.isAvailable() && settings.isEnabled() && settings.flagStore.getFlag("UI_LOADING_SDK_ENABLED") as Boolean) &&
            featureEnabled && sdkLoadingEnabled
}
