package repro

/**
 * The repro settings of the crash features: whether repro steps and their screenshots are on
 * (locally) and allowed (remotely and by the feature flags), and the repro version.
 */
interface ReproSettingsSource {
    var isReproScreenshotsAvailable: Boolean

    fun isReproStepsAllowed(): Boolean

    fun setReproStepsEnabled(allowed: Boolean)

    fun isReproStepsEnabled(): Boolean

    fun isScreenshotsEnabled(): Boolean

    fun setScreenshotsEnabled(enabled: Boolean)

    fun isScreenshotsAllowed(): Boolean

    fun getReproVersion(): Int
}
