package app.launchconfig

import android.content.SharedPreferences

/**
 * App-launch settings: the stored preferences, the SDK's flags, and whether launches (and warm ones)
 * are tracked.
 */
class LaunchConfigProviderImpl(@JvmField val preferences: SharedPreferences?, @JvmField val sdkConfig: SdkConfig) {
    /**
     * Flags of the SDK build (false when not set).
     */
    class SdkConfig(private val flags: Map<String, Boolean> = emptyMap()) {
        fun getFlag(name: String): Any = flags[name] ?: false
    }

    fun isFeatureEnabled(): Boolean = preferences?.getBoolean("APM_ENABLED", false) ?: false

    fun isWarmLaunchEnabled(): Boolean = preferences?.getBoolean("WARM_LAUNCHES_ENABLED", false) ?: false
}
