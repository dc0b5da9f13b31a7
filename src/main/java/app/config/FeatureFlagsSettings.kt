package app.config

/**
 * Stored settings of the feature-flags cache: its mode and how many flags it keeps.
 */
interface FeatureFlagsSettings {
    var mode: Int

    var storeLimit: Int
}
