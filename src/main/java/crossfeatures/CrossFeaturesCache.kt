package crossfeatures

/**
 * The configuration and feature list that several SDK features share, each with a loaded flag; a
 * value is only trusted while its flag is set, and both are cleared together.
 */
object CrossFeaturesCache {
    @JvmField
    @Volatile
    var cachedConfig: Any? = null

    @JvmField
    @Volatile
    var configLoaded = false

    @JvmField
    @Volatile
    var cachedFeatures: Any? = null

    @JvmField
    @Volatile
    var featuresLoaded = false
}
