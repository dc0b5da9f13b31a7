/*
 * Exposes flow-tracking settings kept in the SharedPreferences that the attachment handler
 * supplies, each read and written through a PreferenceProperty delegate with its own key and
 * default. The two limits pass through the dispatcher's scaleByFactor before being returned, and
 * the feature counts as enabled only when the shared feature flags agree. The companion lists the
 * delegated properties in a fixed order.
 */
package velretia

import apm.config.AttachmentHandler
import app.callbacks.FeatureFlagsProvider
import app.callbacks.PreferenceProperty
import app.channel.sync.PreferenceDelegate
import app.mirazo.TaskDispatcher

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class VelreTiaConfig(
    private val featureFlags: FeatureFlagsProvider,
    private val dispatcher: TaskDispatcher,
    attachmentHandler: AttachmentHandler
) : CacheConfig {
    /**
     * Defaults apply until a key is written: off, attributes on, 200 requests, 1000 stored flows,
     * 5 stored attributes and 60000 ms idling.
     */
    @JvmField val featureEnabledPref: PreferenceDelegate<Boolean> = PreferenceProperty(
        attachmentHandler.preferences as SharedPreferences,
        "key_app_flows_feature_enabled",
        false
    )
    @JvmField val attributesEnabledPref: PreferenceDelegate<Boolean> = PreferenceProperty(
        attachmentHandler.preferences as SharedPreferences,
        "key_app_flow_attributes_enabled",
        true
    )
    @JvmField val requestLimitPref: PreferenceDelegate<Int> = PreferenceProperty(
        attachmentHandler.preferences as SharedPreferences,
        "key_app_flows_request_limit",
        200
    )
    @JvmField val storeLimitPref: PreferenceDelegate<Int> = PreferenceProperty(
        attachmentHandler.preferences as SharedPreferences,
        "key_app_flows_store_limit",
        1000
    )
    @JvmField val attributesStoreLimitPref: PreferenceDelegate<Int> = PreferenceProperty(
        attachmentHandler.preferences as SharedPreferences,
        "key_app_flow_attributes_store_limit",
        5
    )
    @JvmField val idlingTimeThresholdPref: PreferenceDelegate<Int> = PreferenceProperty(
        attachmentHandler.preferences as SharedPreferences,
        "key_app_flows_idling_time_threshold_ms",
        60000
    )

    /**
     * Assigning any of these properties writes through its delegate to the preferences under the
     * matching key.
     */
    private var _requestLimit: Int by requestLimitPref
    private var _storeLimit by storeLimitPref
    var featureEnabled: Boolean by featureEnabledPref
    private var attributesEnabled: Boolean by attributesEnabledPref
    private var attributesStoreLimit: Int by attributesStoreLimitPref
    private var idlingTimeThresholdMs: Int by idlingTimeThresholdPref
    /**
     * The stored value, 200 by default, is widened to Long for scaleByFactor and the result
     * narrowed back with toInt.
     */
    override fun getRequestLimit(): Int {
        return dispatcher
            .scaleByFactor(_requestLimit.toLong())
            .toInt()
    }

    /** The stored limit of kept flows, 1000 unless written, scaled like the request limit. */
    fun getStoreLimit(): Int = dispatcher.scaleByFactor(_storeLimit.toLong()).toInt()

    override fun isFeatureEnabled(): Boolean {
        // Requires both the global flag and the stored switch, so setting featureEnabled to true
        // alone does not enable the feature while the global flag is off.
        return featureFlags.isEnabled &&
            featureEnabled
    }

    // the delegated properties in the order the config parser indexes them
    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            VelreTiaConfig::_requestLimit, VelreTiaConfig::_storeLimit, VelreTiaConfig::featureEnabled,
            VelreTiaConfig::attributesEnabled, VelreTiaConfig::attributesStoreLimit, VelreTiaConfig::idlingTimeThresholdMs
        )
    }
}
