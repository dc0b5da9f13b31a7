package app.prefs

/** The remote feature flag of a trace setting. */
interface FeatureFlagsProvider : ConfigRegistry {
    fun isEnabled(): Boolean
}
