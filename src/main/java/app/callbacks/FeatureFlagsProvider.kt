package app.callbacks

/** The remote feature flag a setting's feature rests on. */
interface FeatureFlagsProvider {
    val isEnabled: Boolean
}
