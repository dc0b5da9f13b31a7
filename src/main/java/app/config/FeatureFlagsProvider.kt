package app.config

/** The APM flags screen loading tracking follows (the configuration registry implements it). */
interface FeatureFlagsProvider {
    fun isNativeScreenLoadingEnabled(): Boolean
}
