package app.config

/** The APM flags screen loading tracking follows. */
interface FeatureFlagsProvider : ConfigRegistry {
    fun isNativeScreenLoadingEnabled(): Boolean
}
