/*
 * Decides whether Compose tracing is active and holds its request and store limits. Each value is
 * backed by a preference property through Kotlin property delegation. Three of them share one
 * SharedPreferences instance taken from the attachment handler, while the layout flag comes from
 * the channel type's own boolean preference.
 */
package app.trace

import apm.config.AttachmentHandler
import app.prefs.ChannelType
import app.prefs.ConfigRegistry
import app.prefs.FeatureFlagsProvider
import app.prefs.PreferenceProperty
import android.content.SharedPreferences
import kotlin.reflect.KProperty
import app.mirazo.TaskDispatcher

internal class ComposeTraceConfig(
    featureFlags: FeatureFlagsProvider,
    stateProvider: TaskDispatcher,
    settings: AttachmentHandler,
    serviceLocator: ChannelType
) : ComposeTraceChecker {
    /**
     * Typed as ConfigRegistry but cast back to FeatureFlagsProvider in isComposeTraceEnabled; the
     * cast holds because the constructor always assigns the provider here.
     */
    private val settings: ConfigRegistry = featureFlags
    private val stateProvider: TaskDispatcher = stateProvider
    private val sharedPrefs = settings.preferences as SharedPreferences
    /**
     * Defaults are feature off, layout flag on, 200 requests and 1000 stored traces.
     */
    @JvmField val traceFeatureEnabledPref: PreferenceProperty = PreferenceProperty(sharedPrefs, "key_compose_trace_feature_enabled", false)
    @JvmField val layoutBeEnabledPref = serviceLocator.booleanPreference(true, "key_compose_layout_be_enabled")
    @JvmField val requestLimit: PreferenceProperty = PreferenceProperty(sharedPrefs, "key_compose_trace_request_limit", 200)
    @JvmField val storeLimit: PreferenceProperty = PreferenceProperty(sharedPrefs, "key_compose_trace_store_limit", 1000)

    /**
     * All four checks must pass, evaluated left to right with short-circuiting; since initialized
     * is always true, the result rests on the provider flag and the two stored booleans.
     */
    override val isComposeTraceEnabled: Boolean
        get() = (settings as FeatureFlagsProvider).isEnabled() && featureEnabled && initialized && composeCustomLayoutBEEnabled

    private val initialized: Boolean
        get() = true

    /**
     * Reads and writes go through requestLimit's delegate operators, not a backing field.
     */
    private var _requestLimit: Int by requestLimit

    private var _storeLimit: Int by storeLimit

    private var featureEnabled: Boolean by traceFeatureEnabledPref

    private var composeCustomLayoutBEEnabled: Boolean by layoutBeEnabledPref

    // the delegated properties in the order the config parser indexes them
    companion object {
        /**
         * Reordering this array changes which property each index resolves to.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            ComposeTraceConfig::_requestLimit, ComposeTraceConfig::_storeLimit,
            ComposeTraceConfig::featureEnabled, ComposeTraceConfig::composeCustomLayoutBEEnabled
        )
    }
}
