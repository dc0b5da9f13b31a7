/*
 * Holds web view trace settings persisted in SharedPreferences through PreferenceProperty
 * delegates, each exposed as a @JvmField reference and read privately through a delegated
 * property. isTraceEnabled reports tracing on only when the settings provider is available and
 * enabled, its UI_LOADING_SDK_ENABLED flag is true, and the persisted feature flag is set.
 */
package app.obvazo

import android.content.SharedPreferences
import app.mirazo.TaskDispatcher
import apm.config.AttachmentHandler
import prefs.FeatureFlagsProvider
import apm.config.PreferenceProperty
import kotlin.reflect.KProperty

class WebViewTraceConfig(
    private val settings: FeatureFlagsProvider,
    private val logger: TaskDispatcher,
    attachmentHandler: AttachmentHandler,
) : WebViewTraceSource {

    /**
     * The handler's preferences are cast to SharedPreferences, so any other type fails with a
     * ClassCastException at construction.
     */
    private val prefs = attachmentHandler.preferences as SharedPreferences

    // ── Persisted configuration properties ─────────────────────────────────────

    @JvmField val featureEnabledRef = PreferenceProperty(prefs, "key_web_view_trace_feature_enabled", false)
    private val featureEnabled by featureEnabledRef
    @JvmField val requestLimitRef = PreferenceProperty(prefs, "key_web_view_trace_request_limit", 200)
    private val _requestLimit by requestLimitRef
    @JvmField val storeLimitRef = PreferenceProperty(prefs, "key_web_view_trace_store_limit", 1000)
    private val _storeLimit by storeLimitRef
    @JvmField val maxCallbackThresholdRef = PreferenceProperty(prefs, "key_web_view_trace_max_callback_threshold", 2000)
    private val maxCallbackThresholdMs by maxCallbackThresholdRef
    @JvmField val partialViewEnabledRef = PreferenceProperty(prefs, "key_web_view_trace_partial_feature_enabled", false)
    private val partialViewEnabled by partialViewEnabledRef
    @JvmField val partialViewPercentageRef = PreferenceProperty(prefs, "key_web_view_trace_partial_view_percentage", 0.75f)
    private val partialViewPercentage by partialViewPercentageRef

    private val sdkLoadingEnabled = true

    /**
     * The && chain short-circuits: the flag store is queried only after availability and
     * enablement pass, and featureEnabled is read only when that part is true; sdkLoadingEnabled
     * is always true, so it never changes the result.
     */
    override fun isTraceEnabled(): Boolean =
        (settings.isAvailable() && settings.isEnabled() && settings.flagStore.getFlag("UI_LOADING_SDK_ENABLED") as Boolean) &&
            featureEnabled && sdkLoadingEnabled

    // the delegated properties in the order the config parser indexes them
    companion object {
        /**
         * Array order differs from declaration order, with featureEnabled third, so reordering
         * changes which property each index refers to.
         */
        @JvmField
        val PROPERTY_DELEGATES: Array<KProperty<*>> = arrayOf(
            WebViewTraceConfig::_requestLimit, WebViewTraceConfig::_storeLimit, WebViewTraceConfig::featureEnabled,
            WebViewTraceConfig::maxCallbackThresholdMs, WebViewTraceConfig::partialViewEnabled,
            WebViewTraceConfig::partialViewPercentage
        )
    }
}
