/*
 * Holds the repro steps and screenshots switches in memory and combines them with feature flags
 * and chat availability to decide what is allowed. Screenshot availability is a delegated
 * property, so its reads and writes go through the crash feature defaults rather than a local
 * field.
 */
package repro

import app.util2.AppUtils as ChatFlags
import app.crash3.CrashFeatureDefaults
import app.flags.FeatureFlags

/**
 * It is an implementation of the [ReproSettingsSource]
 */
class ReproSettings(
) : ReproSettingsSource {

    private var reproStepsEnabled = false
    private val reproEnabledByDefault = true
    private var screenshotsEnabled = true
    override var isReproScreenshotsAvailable: Boolean by CrashFeatureDefaults.toFeatureState(CrashFeatureDefaults.crashRsaFlag)

    override fun isReproStepsAllowed(): Boolean {
        // Steps need all four conditions: the local switch, screenshot availability, the
        // REPRO_STEPS flag and chat being enabled. The switch starts false.
        return reproStepsEnabled && isReproScreenshotsAvailable &&
            FeatureFlags.isEnabled("REPRO_STEPS") && ChatFlags.isChatEnabled()
    }

    override fun setReproStepsEnabled(allowed: Boolean) {
        reproStepsEnabled = allowed
    }

    override fun isReproStepsEnabled(): Boolean {
        return reproStepsEnabled
    }

    override fun isScreenshotsEnabled(): Boolean {
        return screenshotsEnabled
    }

    override fun setScreenshotsEnabled(enabled: Boolean) {
        screenshotsEnabled = enabled
    }


    override fun isScreenshotsAllowed(): Boolean {
        return screenshotsEnabled && FeatureFlags.isEnabled("REPRO_STEPS") &&
            ChatFlags.isChatEnabled()
    }

    override fun getReproVersion(): Int {
        return REPRO_VERSION
    }

    /**
     * Version of the repro steps implementation.
     */
    companion object {
        private const val REPRO_VERSION = 4
    }
}
