package app.featureflags

/** Whether the screen-loading feature is enabled, as its owner's flags say. */
interface FeatureFlagsProvider {
    fun isEnabled(): Boolean
}
